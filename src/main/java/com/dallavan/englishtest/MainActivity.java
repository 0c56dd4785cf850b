package com.dallavan.englishtest;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.englishtest.adapter.TestTypeAdapter;
import com.dallavan.englishtest.business.BaseData;
import com.dallavan.englishtest.business.Buz_TestType;
import com.dallavan.englishtest.entity.TestType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

/**
 * The start screen: lists the test types and starts TestActivity for the one tapped. On a fresh
 * install it first creates the database from the script in assets; later starts keep it. Back asks
 * once for a rating, and after that shows one of the other apps, picked at random.
 */
public class MainActivity extends BaseData {
	SQLiteDatabase opennedDB;
	ListView listTestType;
	ArrayList<TestType> listType;
	Buz_TestType objBuzTestType = new Buz_TestType();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		boolean isFreshInstall = !getDatabasePath(Global.DB_NAME).exists();
		opennedDB = openDB(Global.DB_NAME);
		if (isFreshInstall)
			runScript("englishtest.sql");
		objBuzTestType.initRateTableData(opennedDB);
		listType = objBuzTestType.getTestCategories(opennedDB);
		listTestType = (ListView) findViewById(R.id.listTestType);
		listTestType.setAdapter(new TestTypeAdapter(this, R.layout.test_type_item, listType));
		listTestType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, TestActivity.class);
				intent.putExtra("TestType", listType.get(position).getTypeID());
				startActivity(intent);
			}
		});
	}

	/** The dialog's buttons close the database and finish this screen. */
	@Override
	public void onBackPressed() {
		AppAdvDialog dialog = new AppAdvDialog(this, opennedDB);
		if (objBuzTestType.getRatedFlag(opennedDB) == 0) {
			dialog.showRateDialog();
			objBuzTestType.setRateFlag(opennedDB, 1);
			return;
		}
		switch (new Random().nextInt(4)) {
		case 0:
			dialog.showEnglishWordDialog();
			break;
		case 1:
			dialog.showToeicTestDialog();
			break;
		case 2:
			dialog.showBibbleAllversionDialog();
			break;
		default:
			dialog.showVuDialog();
		}
	}

	/** Runs each statement of the asset; a statement ends with ';' at the end of a line. */
	private void runScript(String assetName) {
		try (Scanner scanner = new Scanner(getAssets().open(assetName), "UTF-8")) {
			scanner.useDelimiter(";\\s*\\n");
			while (scanner.hasNext())
				opennedDB.execSQL(scanner.next());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
