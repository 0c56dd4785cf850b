/*
 * Builds and shows two-button alert dialogs that either promote another app or ask the user to
 * rate this one. Each of the five show methods follows the same pattern. Both buttons close the
 * shared database, if one was given, and finish the host activity. The positive button first opens
 * a store URL taken from Global. The caller therefore loses its database and its screen whichever
 * button is pressed.
 */
package com.dallavan.englishtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class AppAdvDialog {
	/**
	 * Must be an Activity, because every button handler casts it to Activity to call finish; any
	 * other Context would throw ClassCastException on the first press.
	 */
	Context context;
	/**
	 * Not owned solely by this class: the caller opens it, but any button press closes it, so the
	 * caller must not use it after the dialog is answered. Null is allowed and simply skipped.
	 */
	SQLiteDatabase opennedDB;

	public AppAdvDialog(Context _context,SQLiteDatabase _opennedDB) {
		context =_context;
		opennedDB =_opennedDB;
	}
	/**
	 * Offers the vocabulary app; Install views APP_ENGLISH_WORD_URL.
	 */
	public void showEnglishWordDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("English Vocabulary");
		b.setIcon(R.drawable.englishword);
		b.setMessage("English Vocabulary is best way application to learn English vocabulary!");
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// The database is closed before finish so it is released at the moment the user
				// leaves.
				if (opennedDB != null)
					opennedDB.close();
				((Activity) context).finish();
				// finish only schedules the activity's end, so the handler still reaches this
				// dismiss.
				dialog.dismiss();
			}

		});

		b.setPositiveButton("Install", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				// ACTION_VIEW on an https URI lets the system choose which installed app handles
				// the link.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_ENGLISH_WORD_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		// show returns at once; the button handlers run later, on the UI thread, when the user
		// taps.
		AlertDialog myDialog = b.create();
		myDialog.show();

	}
	/**
	 * Same flow as the vocabulary dialog, but Install views APP_TOEIC_TEST_URL.
	 */
	public void showToeicTestDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("Toeic Test");
		b.setIcon(R.drawable.toeictest);
		b.setMessage("It's TOEIC grammar and reading practice application,helpful for english learner!");
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		b.setPositiveButton("Install", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_TOEIC_TEST_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		AlertDialog myDialog = b.create();
		myDialog.show();

	}
	
	/**
	 * Uses APP_BIBLE_AUDIO_ALL_VERSION_URL; APP_BIBLE_AUDIO_URL is not used here.
	 */
	public void showBibbleAllversionDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("Bibble Audio All Version");
		b.setIcon(R.drawable.bibeallversion);
		b.setMessage("Bible Audio All Version is good application to listen Bible for you! It's include all version of Bible.");
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		b.setPositiveButton("Install", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_BIBLE_AUDIO_ALL_VERSION_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		AlertDialog myDialog = b.create();
		myDialog.show();

	}
	/**
	 * Shows the bird-sounds dialog; Install views APP_VU_URL.
	 */
	public void showVuDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("Bird Sounds Relaxing");
		b.setIcon(R.drawable.appvu);
		b.setMessage("Enjoy the sounds of nature! Feel like you are in the woods far away from the noise from the cities.");
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		b.setPositiveButton("Install", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_VU_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		AlertDialog myDialog = b.create();
		myDialog.show();

	}
	/**
	 * The positive button reads Yes rather than Install. It opens this app's own listing,
	 * APP_ENGLISH_TEST_URL, which is the URL ScoreActivity's rate button also opens.
	 */
	public void showRateDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("English Test");
		b.setIcon(R.drawable.englishtest);
		b.setMessage("If you enjoy using,please take a moment to rate and give us your opiniton this app.Thanks you for support!");
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (opennedDB != null)
					opennedDB.close();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_ENGLISH_TEST_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();
			}

		});

		AlertDialog myDialog = b.create();
		myDialog.show();



	}
}
