/*
 * Runs the app's main flow under Robolectric on the question bank that the first MainActivity
 * start loads. The static helpers are shared with the other test classes: startMain, pickType and
 * startScore build each screen from the intent the previous one started. slot and answer tap an
 * answer by whether it is right, and idle moves the paused main looper's clock so that delayed
 * steps run at once. The tests cover the type list, the first question, marking and the pause,
 * scoring, the high-score list, the time limit, Back, leftover threads, and the share and rate
 * buttons.
 */
package com.dallavan.englishtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.englishtest.business.Buz_TestItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The main flow, as MainActivity joins the screens, on the shipped question bank. */
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {
	/**
	 * The two arrays share an index: slot i's tappable layout is ANSWER_LAYOUTS[i] and its text is
	 * ANSWER_TEXTS[i].
	 */
	static final int[] ANSWER_LAYOUTS = { R.id.a1Layout, R.id.a2Layout, R.id.a3Layout, R.id.a4Layout };
	static final int[] ANSWER_TEXTS = { R.id.txtAnswer1Content, R.id.txtAnswer2Content,
			R.id.txtAnswer3Content, R.id.txtAnswer4Content };

	static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the row of the main list and starts the activity that the tap asks for. */
	static TestActivity pickType(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.listTestType);
		// The item click makes MainActivity call startActivity. Robolectric records that intent
		// instead of launching the activity, so the next lines fetch it and build TestActivity
		// from it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The slot, 0 to 3, whose answer is (or is not) the right one. */
	static int slot(TestActivity test, boolean right) {
		// Returns the first slot whose text matches the right answer when right is true, or the
		// first that differs when it is false. If no slot fits, for example four copies of the
		// right answer with right false, it throws.
		for (int i = 0; i < 4; i++)
			if (text(test, ANSWER_TEXTS[i]).equals(test.objTestingItem.getAnswer()) == right)
				return i;
		throw new AssertionError();
	}

	static void answer(TestActivity test, boolean right) {
		test.findViewById(ANSWER_LAYOUTS[slot(test, right)]).performClick();
	}

	static void idle(long millis) {
		// idleFor advances the looper's clock and runs every message that falls due, so a 1500 ms
		// pause or a 35 s limit passes without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The drawable shown comes from the resource drawableId. */
	static void assertDrawable(View view, Drawable shown, int drawableId) {
		// Each getDrawable call returns a new Drawable, but drawables loaded from the same
		// resource share one cached ConstantState, so identity of the states shows the resource.
		assertSame(view.getContext().getDrawable(drawableId).getConstantState(), shown.getConstantState());
	}

	static void assertBackground(View view, int drawableId) {
		assertDrawable(view, view.getBackground(), drawableId);
	}

	static ScoreActivity startScore(TestActivity test) {
		Intent intent = shadowOf(test).getNextStartedActivity();
		// Checks that the intent targets ScoreActivity before building it.
		assertEquals(ScoreActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
	}

	@Test
	public void mainListsShippedTestTypes() {
		ListView list = (ListView) startMain().findViewById(R.id.listTestType);
		// The shipped bank has three types: row 0 is Verb Tenses, row 1 Vocabulary and row 2
		// Prepositions.
		assertEquals(3, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals("Vocabulary", row.getText().toString());
	}

	@Test
	public void pickingTypeShowsItsFirstQuestion() {
		TestActivity test = pickType(startMain(), 0);
		assertEquals("Verb Tenses", text(test, R.id.txtTestType));
		assertEquals("1/4", text(test, R.id.txtNumQuestion));
		assertEquals("Pts: 0", text(test, R.id.txtPoints));
		HashSet<String> shown = new HashSet<String>();
		for (int id : ANSWER_TEXTS)
			shown.add(text(test, id));
		// Compared as sets, so the four answers may sit in any slot order.
		assertEquals(new HashSet<String>(test.objTestingItem.getListAnswer()), shown);
		// The bracketed word is underlined.
		String question = test.objTestingItem.getQuestion();
		Spanned shownQuestion = (Spanned) ((TextView) test.findViewById(R.id.txtQuestion)).getText();
		UnderlineSpan[] spans = shownQuestion.getSpans(0, question.length(), UnderlineSpan.class);
		// The underline starts at the index of '(' and ends at the index of ')'. In "I (go) home"
		// it would cover indices 2 to 5, so '(' and the word are included and ')' is left out.
		assertEquals(question.indexOf('('), shownQuestion.getSpanStart(spans[0]));
		assertEquals(question.indexOf(')'), shownQuestion.getSpanEnd(spans[0]));
	}

	@Test
	public void answersAreMarkedThenTheNextQuestionComes() {
		TestActivity test = pickType(startMain(), 0);
		// The slots are read before tapping, while the first question is still shown.
		int right = slot(test, true);
		answer(test, true);
		answer(test, true); // a second tap during the pause counts for nothing
		assertEquals("Pts: 1", text(test, R.id.txtPoints));
		assertBackground(test.findViewById(ANSWER_LAYOUTS[right]), R.drawable.options_button_correct);
		// After the 1500 ms pause the second of four questions is shown and the marked background
		// is back to normal.
		idle(1500);
		assertEquals("2/4", text(test, R.id.txtNumQuestion));
		assertBackground(test.findViewById(ANSWER_LAYOUTS[right]), R.drawable.options_button_normal);

		int wrong = slot(test, false);
		right = slot(test, true);
		answer(test, false);
		assertEquals("Pts: 1", text(test, R.id.txtPoints));
		assertBackground(test.findViewById(ANSWER_LAYOUTS[wrong]), R.drawable.options_button_wrong);
		// A wrong tap marks the chosen slot as wrong and also shows which slot was right.
		assertBackground(test.findViewById(ANSWER_LAYOUTS[right]), R.drawable.options_button_correct);
	}

	@Test
	public void lastAnswerStoresPointsAndShowsScore() {
		TestActivity test = pickType(startMain(), 2);
		// i == 0 answers wrong and the other three answer right, so 3 points. The idle after the
		// fourth answer lets the score screen start.
		for (int i = 0; i < 4; i++) {
			answer(test, i != 0);
			idle(1500);
		}
		ScoreActivity score = startScore(test);
		assertEquals("Scored: 3 Points", text(score, R.id.btnScore));
		ListView list = (ListView) score.findViewById(R.id.listHightScore);
		assertEquals(1, list.getAdapter().getCount());
		// A high-score row is the type name, a colon, five spaces and the points.
		assertEquals("Prepositions:     3", list.getAdapter().getItem(0));
	}

	@Test
	public void scoreScreenListsTopFiveScoresHighestFirst() {
		MainActivity main = startMain();
		// Six scores, 1 to 6, are written straight to the database the main screen opened.
		for (int points = 1; points <= 6; points++)
			new Buz_TestItem().insertPoints(main.opennedDB, "Test " + points, points);
		Intent intent = new Intent(main, ScoreActivity.class).putExtra("Points", 6);
		ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
		ListView list = (ListView) score.findViewById(R.id.listHightScore);
		// Only the top five are listed, highest first: 6 at row 0 and 2 at row 4, with 1 dropped.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Test 6:     6", list.getAdapter().getItem(0));
		assertEquals("Test 2:     2", list.getAdapter().getItem(4));
	}

	@Test
	public void unansweredQuestionEndsTestAfter35Seconds() {
		TestActivity test = pickType(startMain(), 1);
		// At 34 s the test is still running; the next second reaches the 35 s limit, which ends it
		// with 0 points and stores a Vocabulary row.
		idle(34000);
		assertNull(shadowOf(test).getNextStartedActivity());
		idle(1000);
		ScoreActivity score = startScore(test);
		assertEquals("Scored: 0 Points", text(score, R.id.btnScore));
		assertEquals("Vocabulary:     0",
				((ListView) score.findViewById(R.id.listHightScore)).getAdapter().getItem(0));
	}

	@Test
	public void backLeavesTestWithoutScore() {
		TestActivity test = pickType(startMain(), 0);
		answer(test, true); // Back comes during the pause after an answer
		test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(test.isFinishing());
		// 40 s covers both the pause and the time limit, so any leftover timer would have started
		// the score screen by now.
		idle(40000);
		assertNull(shadowOf(test).getNextStartedActivity());
		// The database is opened directly because the finishing screen is not queried; an empty
		// high-score list shows that Back stored nothing.
		SQLiteDatabase db = test.openOrCreateDatabase(Global.DB_NAME, 0, null);
		assertEquals(0, new Buz_TestItem().getHightPoints(db).size());
	}

	@Test
	public void leavingScreensEndsAdPolling() throws InterruptedException {
		MainActivity main = startMain();
		// Threads alive before the screens run; any thread that appears afterwards was started by
		// them.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		Robolectric.buildActivity(TestActivity.class,
				new Intent(main, TestActivity.class).putExtra("TestType", 1)).setup().pause().stop().destroy();
		Robolectric.buildActivity(ScoreActivity.class).setup().pause().stop().destroy();
		// Each new thread must end within three seconds of the screens being destroyed.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread)) {
				thread.join(3000);
				assertFalse(thread.isAlive());
			}
	}

	static void assertShareAndRate(Activity activity) {
		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I love this app"));
		activity.findViewById(R.id.btnRate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Global.APP_ENGLISH_TEST_URL, rate.getDataString());
	}

	@Test
	public void shareAndRateOnBothScreens() {
		TestActivity test = pickType(startMain(), 0);
		assertShareAndRate(test);
		// The 35 s limit ends the unanswered test, which starts the score screen whose buttons are
		// checked next.
		idle(35000);
		assertShareAndRate(startScore(test));
	}
}
