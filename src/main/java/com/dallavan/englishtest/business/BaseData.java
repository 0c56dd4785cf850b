/*
 * Opens or creates a SQLite database by name through the Activity's own context, private to the
 * app.
 */
package com.dallavan.englishtest.business;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

public class BaseData extends Activity 
{
	public SQLiteDatabase openDB(String DBName)
	{
		return openOrCreateDatabase(DBName,MODE_PRIVATE,null);
	}
}
