/*
 * Holds public, non-final static strings: the ad unit IDs, the store URLs opened by AppAdvDialog
 * and ScoreActivity, and the database file name. Any code can reassign them. ScoreActivity copies
 * both ad IDs into its own static fields when its class initializes, so later changes here do not
 * reach it.
 */
package com.dallavan.englishtest;

public class Global {
	public static String ADMOB_FULLSCREEN="YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	public static String APP_ENGLISH_WORD_URL="https://play.google.com/store/apps/details?id=com.dallavan.englishvocabularytest";
	public static String APP_TOEIC_TEST_URL="https://play.google.com/store/apps/details?id=com.dallavan.toeictest";
	public static String APP_ENGLISH_TEST_URL="https://play.google.com/store/apps/details?id=com.dallavan.englishtest";
	public static String APP_BIBLE_AUDIO_URL="https://play.google.com/store/apps/details?id=com.dallavan.bibleaudio";
	public static String APP_BIBLE_AUDIO_ALL_VERSION_URL="https://play.google.com/store/apps/details?id=com.dallavan.bibleaudioallversion";
	public static String APP_VU_URL="https://play.google.com/store/apps/details?id=birds.sound.relaxing";
	/**
	 * ScoreActivity opens this file with openOrCreateDatabase in MODE_PRIVATE, which creates it if
	 * it is missing.
	 */
	public static String DB_NAME="JLPTTest.db";
	

}
