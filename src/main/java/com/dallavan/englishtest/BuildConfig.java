package com.dallavan.englishtest;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
