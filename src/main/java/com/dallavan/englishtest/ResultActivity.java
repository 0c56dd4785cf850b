package com.dallavan.englishtest;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import com.dallavan.englishtest.adapter.TestResultAdapter;
import com.dallavan.englishtest.business.BaseData;
import com.dallavan.englishtest.business.Buz_TestItem;

/**
 * Lists the questions answered in the last test, each with its answer and a right or wrong icon.
 */
public class ResultActivity extends BaseData {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_layout);
		SQLiteDatabase opennedDB = openDB(Global.DB_NAME);
		ListView listResult = (ListView) findViewById(R.id.listResult);
		listResult.setAdapter(new TestResultAdapter(this, R.layout.result_item,
				new Buz_TestItem().getTestedContent(opennedDB)));
		opennedDB.close();
	}
}
