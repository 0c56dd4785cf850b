/*
 * Reads test categories from the TestType table and keeps a flag in the Rate table.
 * initRateTableData adds one row with flag 0 when Rate is empty, setRateFlag sets the flag to 1 on
 * every row, and getRatedFlag reads the largest flag.
 */
package com.dallavan.englishtest.business;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.englishtest.entity.TestType;

import java.util.ArrayList;

//Do a query against the DB and get data;
public class Buz_TestType {
	public ArrayList<TestType> getTestCategories(SQLiteDatabase database) {
		ArrayList<TestType> listTestCategories = new ArrayList<TestType>();
		// Null arguments select all columns and rows; the id and name are then read by position as
		// columns 0 and 1.
		Cursor c = database.query("TestType", null, null, null, null, null, null);
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			TestType testType = new TestType(c.getInt(0), c.getString(1));
			listTestCategories.add(testType);
			c.moveToNext();
		}
		c.close();
		return listTestCategories;
	}
	public void setRateFlag(SQLiteDatabase connectedDB,int _value)
	{
		// Every Rate row is set to 1, so the max read by getRatedFlag becomes 1.
		String strQuery ="update Rate set rateflag=1";
		connectedDB.execSQL(strQuery);
	}
	public void initRateTableData(SQLiteDatabase connectedDB)
	{
		String strQuery ="select RateFlag from rate";
		Cursor c=connectedDB.rawQuery(strQuery, null);
		// The seed row is inserted only when Rate has no rows, so repeated calls add nothing.
		if(c.getCount()==0)
		{
			String strInSert="insert into Rate(RateFlag) values(0)";
			connectedDB.execSQL(strInSert);
		}
		c.close();
	}
	public int getRatedFlag(SQLiteDatabase connectedDB)
	{
		// The max over all rows returns a single row, so a flag of 1 in any row gives 1.
		String strQuery="select max(RateFlag) from rate";
		Cursor c=connectedDB.rawQuery(strQuery, null);
		c.moveToFirst();
		int ratedFlag = c.getInt(0);
		c.close();
		return ratedFlag;
	}
}
