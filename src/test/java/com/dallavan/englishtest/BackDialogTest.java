/*
 * Drives MainActivity's Back handling under Robolectric. pressBack checks that Back alone leaves
 * the screen open and returns the dialog it showed, and click taps one of its buttons. The first
 * test checks that the rating dialog's positive button opens this app's store page. The second
 * checks that a later start on the same database shows one of the four other apps' pages instead.
 */
package com.dallavan.englishtest;

import static com.dallavan.englishtest.TestFlowTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Back on the main screen asks for a rating once, then shows one of the other apps. */
@RunWith(RobolectricTestRunner.class)
public class BackDialogTest {
	/** Presses Back, checks that the screen waits for the dialog, and returns the dialog. */
	static AlertDialog pressBack(MainActivity main) {
		main.onBackPressed();
		// The screen must stay open until a button of the dialog is tapped; finishing comes from
		// the button.
		assertFalse(main.isFinishing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The dialog's button click reaches its listener through a message on the main looper, so
		// the looper is drained before the test checks for a started activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rateYesOpensThisAppsStorePage() {
		MainActivity main = startMain();
		click(pressBack(main), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Global.APP_ENGLISH_TEST_URL, shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateIsAskedOnceThenAnotherAppIsShown() {
		MainActivity main = startMain();
		AlertDialog rate = pressBack(main);
		assertEquals("English Test", shadowOf(rate).getTitle().toString());
		click(rate, DialogInterface.BUTTON_NEGATIVE);
		// The negative button opens no page but still finishes the screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());

		// This start reuses the database file from the first one, so the rated flag set by the
		// first Back is already 1 and Back takes the random branch.
		main = startMain();
		click(pressBack(main), DialogInterface.BUTTON_POSITIVE);
		String url = shadowOf(main).getNextStartedActivity().getDataString();
		assertTrue(url, Arrays.asList(Global.APP_ENGLISH_WORD_URL, Global.APP_TOEIC_TEST_URL,
				Global.APP_BIBLE_AUDIO_ALL_VERSION_URL, Global.APP_VU_URL).contains(url));
		assertTrue(main.isFinishing());
	}
}
