// Stand-in for the ad network's SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

/** Receives the outcome of a load. The stand-in never loads, so neither method is called. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
