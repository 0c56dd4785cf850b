/*
 * Runs queries against a SQLiteDatabase that the caller opens and passes in; each method closes
 * its own cursor. It loads the questions for a test type, each with four options and a correct
 * answer, and looks up test names. It also stores scores in TestPoints and reads back the five
 * highest. Per-question outcomes go into Testted, and getTestedContent joins them back to the
 * question text.
 */
package com.dallavan.englishtest.business;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.englishtest.entity.EntityResult;
import com.dallavan.englishtest.entity.TestItem;
import com.dallavan.englishtest.entity.TestResult;

import java.util.ArrayList;

//Do a query against the DB and get data;
public class Buz_TestItem {
	public ArrayList<TestItem> getListTestItem(SQLiteDatabase connectedDB,
			int testTypeID) {
		ArrayList<TestItem> listTestItem = new ArrayList<TestItem>();
		// The inner join drops questions that have no Answer row. Values are read by index 0 to 6,
		// so the select list order must stay as written.
		String strQuery = "select  Question.ID,Question.Question,Answer1,Answer2,Answer3,Answer4,Answer from Question inner join Answer on Answer.Q_Id=Question.ID where TypeID=?";
		Cursor c = connectedDB.rawQuery(strQuery,
				new String[] { String.valueOf(testTypeID) });
		// On an empty result isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			// A new list for each row, so every TestItem gets its own four options, taken from
			// columns 2 to 5 in order.
			ArrayList<String> listAnswer = new ArrayList<String>();
			int questionID = c.getInt(0);
			String strQuestion = c.getString(1);
			listAnswer.add(c.getString(2));
			listAnswer.add(c.getString(3));
			listAnswer.add(c.getString(4));
			listAnswer.add(c.getString(5));
			String strAnswer = c.getString(6);
			TestItem objTestItem = new TestItem(questionID, strQuestion,
					listAnswer, strAnswer);
			listTestItem.add(objTestItem);
			c.moveToNext();
		}
		c.close();
		return listTestItem;
	}

	public String getTestName(SQLiteDatabase connectedDB, int testTypeID) {
		String strQuery = "select TestName from testtype where id=?";
		Cursor c = connectedDB.rawQuery(strQuery,
				new String[] { String.valueOf(testTypeID) });
		c.moveToFirst();
		String strTestName = c.getString(0);
		c.close();
		return strTestName;
	}

	public void insertPoints(SQLiteDatabase connectedDB, String strTestName,
			int points) {
		// The insert is positional: the name goes into the first TestPoints column and the points
		// into the second, matching indexes 0 and 1 read by the score queries.
		String strQuery = "Insert into TestPoints values (?,?)";
		connectedDB.execSQL(strQuery, new Object[] { strTestName, points });
	}

	/**
	 * Returns up to five TestPoints rows from the whole table, highest TestPoint first, each as a
	 * TestResult of points and name.
	 */
	public ArrayList<TestResult> getHightScore(SQLiteDatabase connectedDB,
			int testTypeID) {
		ArrayList<TestResult> listTestResult = new ArrayList<TestResult>();
		// select * depends on column order: column 0 is the name and column 1 the points.
		String strQuery = "Select  * from TestPoints order by TestPoint desc limit 5";
		Cursor c = connectedDB.rawQuery(strQuery, null);
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			String strTestName = c.getString(0);
			int point = c.getInt(1);
			TestResult objTestResult = new TestResult(point, strTestName);
			listTestResult.add(objTestResult);
			c.moveToNext();
		}
		c.close();
		return listTestResult;
	}

	/**
	 * Uses the same top-five query but formats each row as one string; for example, a name of "
	 * Grammar " with 80 points becomes "Grammar:     80".
	 */
	public ArrayList<String> getHightPoints(SQLiteDatabase connectedDB) {
		ArrayList<String> listTestResult = new ArrayList<String>();
		String strQuery = "Select  * from TestPoints order by TestPoint desc limit 5";
		Cursor c = connectedDB.rawQuery(strQuery, null);
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			int point = c.getInt(1);
			String strTemp = c.getString(0).trim() + ":     "
					+ String.valueOf(point).trim();
			listTestResult.add(strTemp);
			c.moveToNext();
		}
		c.close();
		return listTestResult;
	}
	/**
	 * The ContentValues keys are Testted column names. The stored CheckResult counts as correct in
	 * TestResultAdapter only when it equals 1.
	 */
	public void InserTesttedObject(SQLiteDatabase connectedBD,int questionID,String strAnswer,int result)
	{
		ContentValues values=new ContentValues();
		values.put("QuestionID", questionID);
		values.put("SelectedAnswer", strAnswer);
		values.put("CheckResult", result);
		connectedBD.insert("Testted", null, values);		
	}
	public void deleteTestedContent(SQLiteDatabase connectedBD)
	{
		// A null where clause deletes every row in Testted.
		connectedBD.delete("Testted", null, null);
	}
	public ArrayList<EntityResult> getTestedContent(SQLiteDatabase connectedBD)
	{
		ArrayList<EntityResult> listTestContent=new ArrayList<EntityResult>();
		// The inner join skips outcome rows whose QuestionID matches no question. There is no
		// ORDER BY, so the row order is whatever SQLite returns.
		String strQuery="Select Question.ID,Question,SelectedAnswer,CheckResult from Question inner join Testted  on Question.ID=Testted.QuestionID";
		Cursor c = connectedBD.rawQuery(strQuery,null);
		// From the cursor's start position before the first row, moveToNext lands on the first
		// row, just as moveToFirst would.
		c.moveToNext();
		while(c.isAfterLast() == false) 
		{
			int questionID=c.getInt(0);
			String strQuestion=c.getString(1);
			String strSelectedAnswer=c.getString(2);
			int checkResult=c.getInt(3);
			// The constructor takes the check result before the two strings, not in the order the
			// columns are read.
			EntityResult objTestResult=new EntityResult(questionID, checkResult, strQuestion, strSelectedAnswer);
			listTestContent.add(objTestResult);
			c.moveToNext();
		}
		c.close();
		return listTestContent;
	}
}
