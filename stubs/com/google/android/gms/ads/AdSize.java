// Stand-in for the ad network's SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

/** A banner size. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
