/*
 * Checks that the score screen's button lists only the answers of the test that just ended.
 * openResults lets the test run out and follows the score button to ResultActivity. assertRow
 * checks one row's question, its right or wrong icon, and that the row's toolbar starts hidden.
 * The test runs two tests on the same MainActivity, so the second list must not keep rows from the
 * first.
 */
package com.dallavan.englishtest;

import static com.dallavan.englishtest.TestFlowTest.answer;
import static com.dallavan.englishtest.TestFlowTest.assertDrawable;
import static com.dallavan.englishtest.TestFlowTest.idle;
import static com.dallavan.englishtest.TestFlowTest.pickType;
import static com.dallavan.englishtest.TestFlowTest.startMain;
import static com.dallavan.englishtest.TestFlowTest.startScore;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The score button opens the last test's answers. */
@RunWith(RobolectricTestRunner.class)
public class ResultListTest {
	/**
	 * Lets the next question come and run out its time, which ends the test, then taps the score
	 * button and returns the list it opens.
	 */
	static ListView openResults(TestActivity test) {
		// 1500 ms brings the next question, and another 35000 ms leaves it unanswered until the
		// test ends and the score screen is started.
		idle(1500 + 35000);
		ScoreActivity score = startScore(test);
		score.findViewById(R.id.btnScore).performClick();
		ResultActivity results = Robolectric
				.buildActivity(ResultActivity.class, shadowOf(score).getNextStartedActivity()).setup().get();
		return (ListView) results.findViewById(R.id.listResult);
	}

	static void assertRow(ListView list, int position, String question, int icon) {
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(question, ((TextView) row.findViewById(R.id.txtQuestion)).getText().toString());
		ImageView imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
		assertDrawable(imgIcon, imgIcon.getDrawable(), icon);
		assertEquals(View.GONE, row.findViewById(R.id.toolbar).getVisibility());
	}

	@Test
	public void scoreButtonListsOnlyTheLastTestsAnswers() {
		MainActivity main = startMain();
		TestActivity test = pickType(main, 1);
		String right = test.objTestingItem.getQuestion();
		String answer = test.objTestingItem.getAnswer();
		answer(test, true);
		idle(1500);
		String wrong = test.objTestingItem.getQuestion();
		answer(test, false);
		ListView list = openResults(test);
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		// The order of rows is not assumed. first is 0 when row 0 shows the right-answered
		// question and 1 otherwise, so the wrong one sits at 1 - first. For example, if row 0
		// shows the wrong question, first is 1 and the wrong row is 0.
		int first = right.equals(((TextView) rows.getView(0, null, list).findViewById(R.id.txtQuestion))
				.getText().toString()) ? 0 : 1;
		assertRow(list, first, right, R.drawable.corect);
		assertRow(list, 1 - first, wrong, R.drawable.uncorect);
		// The answer text carries a fixed heading and a line break before the stored answer.
		assertEquals("●ANSWER▼\n" + answer, ((TextView) rows.getView(first, null, list)
				.findViewById(R.id.txtAnswer)).getText().toString());

		// A second test through the same main screen writes to the same database; its results list
		// must hold its single answer only.
		test = pickType(main, 2);
		String only = test.objTestingItem.getQuestion();
		answer(test, true);
		list = openResults(test);
		assertEquals(1, list.getAdapter().getCount());
		assertRow(list, 0, only, R.drawable.corect);
	}
}
