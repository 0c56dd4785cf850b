/*
 * Runs a timed multiple-choice quiz for the test type passed in the "TestType" extra. onCreate
 * clears earlier tested records, loads the test name and items from the local SQLite database, and
 * shows the first item through viewTestContent, which draws an item not yet asked, shuffles its
 * answers and restarts a 35-second countdown. A tap is locked by isAnswered, scored into point,
 * recorded through Buz_TestItem and coloured, and 1.5 s later the next item loads. When items run
 * out, the timer expires or the wrong-answer limit is reached, the points are stored and
 * ScoreActivity opens with them. Banner and interstitial ads load alongside, and a background
 * thread polls once a second until the interstitial can be shown.
 */
package com.dallavan.englishtest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavan.englishtest.business.Buz_TestItem;
import com.dallavan.englishtest.entity.TestItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.TimerTask;

public class TestActivity extends Activity {

    /**
     * The item on screen; the answer listeners and insertTesttedObject read its answer and
     * question ID, so viewTestContent must set it before any tap is handled.
     */
    TestItem objTestingItem;
    TextView txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4,
            txtTime, txtPoint, txtNumQuestion, txtTestType;
    RelativeLayout rlyAnser1, rlyAnser2, rlyAnser3, rlyAnser4;
    SQLiteDatabase dbConnected;
    ArrayList<Integer> listIndex;
    ImageButton btnShare, btnRate;
    /**
     * isViewScoreActivity is cleared by the back key so a later timer expiry does not open the
     * score screen; isAnswered blocks further taps on an item until viewTestContent loads the next
     * one.
     */
    boolean isViewScoreActivity = true, isAnswered = false;
    /**
     * count is the number of items shown so far and is compared with numQuestion, the size of
     * listTestItem, to detect the end; point counts correct answers.
     */
    int count = 0, testTypeID = 0, numQuestion = 0, point = 0;
    String strTestName;
    Buz_TestItem objBuzTestItem = null;
    ArrayList<Integer> gettedIndexAnswerList = new ArrayList<Integer>();
    ArrayList<TestItem> listTestItem = new ArrayList<TestItem>();
    MyCountDown countDown = null;
    /**
     * testTime is in milliseconds and applies to each item separately, because the countdown is
     * rebuilt for every item.
     */
    int countErros = 0, testTime = 0;
    /**
     * Wrong answers at which the run ends early with the current points.
     */
    int unCorrectLimit = 200;
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            check_quangcao();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_item_layout);
        //Quang cao AdMob banner
        layout_ad = (RelativeLayout) findViewById(R.id.admodLayout);
        countErros = 0;
        // The banner is built in code and is only placed into admodLayout once an ad has loaded.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A View can have only one parent, so the layout is emptied before the banner is
                // added again when a later load succeeds.
                layout_ad.removeAllViews();
                layout_ad.addView(adView);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layout_ad.removeAllViews();
                // A new request is issued straight away on failure, so loading repeats until one
                // succeeds or the activity ends.
                adView.loadAd(new AdRequest.Builder().build());
            }
        });
        // Must run before the listeners and viewTestContent below, which use the bound views.
        InitControl();
        Resources res = getResources();
        // Loaded once and shared by all four answer listeners.
        final Drawable drawableTrue = res
                .getDrawable(R.drawable.options_button_correct);
        final Drawable drawableFalse = res
                .getDrawable(R.drawable.options_button_wrong);
        objBuzTestItem = new Buz_TestItem();
        // The connection stays open for the activity's lifetime and is closed in onDestroy.
        dbConnected = openOrCreateDatabase(
                Global.DB_NAME,
                MODE_PRIVATE, null);
        // Must come before any insertTesttedObject call so the stored results belong to this run
        // only.
        objBuzTestItem.deleteTestedContent(dbConnected);// Xoa het du lieu da kiem tra
        Bundle extras = getIntent().getExtras();
        // Without extras testTypeID stays 0.
        if (extras != null) {
            testTypeID = extras.getInt("TestType");
        }

        strTestName = objBuzTestItem.getTestName(dbConnected, testTypeID);
        testTime = 35000;
        txtTestType.setText(strTestName);
        listTestItem = objBuzTestItem.getListTestItem(
                dbConnected, testTypeID);
        numQuestion = listTestItem.size();
        // Shows the first item and starts its countdown.
        viewTestContent();
        viewPoint();
        rlyAnser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered)
                    return;
                isAnswered = true;
                // Trimmed text of the tapped option is compared with the trimmed correct answer.
                String strSelecttedAnswer = txtAnswer1.getText().toString()
                        .trim();
                if (strSelecttedAnswer.equals(objTestingItem.getAnswer()
                        .toString().trim())) {
                    point++;
                    viewPoint();
                    insertTesttedObject(objTestingItem.getAnswer(), 1);
                    rlyAnser1.setBackgroundDrawable(drawableTrue);
                } else {
                    countErros++;
                    // Reaching the limit stores the points and opens the score screen, but this
                    // handler still goes on to record and colour the answer below.
                    if (countErros >= unCorrectLimit) {
                        objBuzTestItem.insertPoints(dbConnected,
                                strTestName, point);
                        countDown.cancel();
                        viewScoreActivity();
                    }
                    insertTesttedObject(objTestingItem.getAnswer(), 0);
                    rlyAnser1.setBackgroundDrawable(drawableFalse);
                    // To reveal the right option, options 2 and 3 are checked in turn and option 4
                    // is marked otherwise; e.g. if the answer sits in option 3, option 2 fails and
                    // option 3 matches.
                    if (txtAnswer2.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser2.setBackgroundDrawable(drawableTrue);
                    } else if (txtAnswer3.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser3.setBackgroundDrawable(drawableTrue);
                    } else {
                        rlyAnser4.setBackgroundDrawable(drawableTrue);
                    }
                }
                // The 1500 ms delay keeps the right and wrong colours visible before
                // viewTestContent resets them and loads the next item, unless the screen has
                // been left meanwhile.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // A false result means count has reached numQuestion; viewTestContent has
                        // already started a fresh countdown by then, which is why it is cancelled
                        // before the score screen opens.
                        if (!isFinishing() && !isDestroyed() && !viewTestContent()) {
                            objBuzTestItem.insertPoints(dbConnected,
                                    strTestName, point);
                            countDown.cancel();
                            viewScoreActivity();
                        }
                    }
                }, 1500L);

            }
        });
        // Same flow as option 1; on a wrong answer options 1 and 3 are checked, and option 4 is
        // marked otherwise.
        rlyAnser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered)
                    return;
                isAnswered = true;
                String strSelecttedAnswer = txtAnswer2.getText().toString()
                        .trim();
                if (strSelecttedAnswer.equals(objTestingItem.getAnswer()
                        .toString().trim())) {
                    point++;
                    viewPoint();
                    insertTesttedObject(objTestingItem.getAnswer(), 1);
                    rlyAnser2.setBackgroundDrawable(drawableTrue);
                } else {
                    countErros++;
                    if (countErros >= unCorrectLimit) {
                        objBuzTestItem.insertPoints(dbConnected,
                                strTestName, point);
                        countDown.cancel();
                        viewScoreActivity();
                    }
                    insertTesttedObject(objTestingItem.getAnswer(), 0);
                    rlyAnser2.setBackgroundDrawable(drawableFalse);
                    if (txtAnswer1.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser1.setBackgroundDrawable(drawableTrue);
                    } else if (txtAnswer3.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser3.setBackgroundDrawable(drawableTrue);
                    } else {
                        rlyAnser4.setBackgroundDrawable(drawableTrue);
                    }
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed() && !viewTestContent()) {
                            objBuzTestItem.insertPoints(dbConnected,
                                    strTestName, point);
                            countDown.cancel();
                            viewScoreActivity();
                        }
                    }
                }, 1500L);
            }
        });
        // Same flow as option 1; on a wrong answer options 2 and 4 are checked, and option 1 is
        // marked otherwise.
        rlyAnser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered)
                    return;
                isAnswered = true;
                String strSelecttedAnswer = txtAnswer3.getText().toString()
                        .trim();
                if (strSelecttedAnswer.equals(objTestingItem.getAnswer()
                        .toString().trim())) {
                    point++;
                    viewPoint();
                    insertTesttedObject(objTestingItem.getAnswer(), 1);
                    rlyAnser3.setBackgroundDrawable(drawableTrue);
                } else {
                    countErros++;
                    if (countErros >= unCorrectLimit) {
                        objBuzTestItem.insertPoints(dbConnected,
                                strTestName, point);
                        countDown.cancel();
                        viewScoreActivity();
                    }
                    insertTesttedObject(objTestingItem.getAnswer(), 0);
                    rlyAnser3.setBackgroundDrawable(drawableFalse);
                    if (txtAnswer2.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser2.setBackgroundDrawable(drawableTrue);
                    } else if (txtAnswer4.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser4.setBackgroundDrawable(drawableTrue);
                    } else {
                        rlyAnser1.setBackgroundDrawable(drawableTrue);
                    }
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed() && !viewTestContent()) {
                            objBuzTestItem.insertPoints(dbConnected,
                                    strTestName, point);
                            countDown.cancel();
                            viewScoreActivity();
                        }
                    }
                }, 1500L);
            }
        });
        // Same flow as option 1, except that the result is recorded before the error count
        // changes; options 2 and 3 are checked, and option 1 is marked otherwise.
        rlyAnser4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isAnswered)
                    return;
                isAnswered = true;
                String strSelecttedAnswer = txtAnswer4.getText().toString()
                        .trim();
                if (strSelecttedAnswer.equals(objTestingItem.getAnswer()
                        .toString().trim())) {
                    point++;
                    insertTesttedObject(objTestingItem.getAnswer(), 1);
                    viewPoint();
                    rlyAnser4.setBackgroundDrawable(drawableTrue);
                } else {
                    insertTesttedObject(objTestingItem.getAnswer(), 0);
                    countErros++;
                    if (countErros == unCorrectLimit) {
                        objBuzTestItem.insertPoints(dbConnected,
                                strTestName, point);
                        countDown.cancel();
                        viewScoreActivity();
                    }
                    rlyAnser4.setBackgroundDrawable(drawableFalse);
                    if (txtAnswer2.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser2.setBackgroundDrawable(drawableTrue);
                    } else if (txtAnswer3.getText().equals(
                            objTestingItem.getAnswer())) {
                        rlyAnser3.setBackgroundDrawable(drawableTrue);
                    } else {
                        rlyAnser1.setBackgroundDrawable(drawableTrue);
                    }
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed() && !viewTestContent()) {
                            objBuzTestItem.insertPoints(dbConnected,
                                    strTestName, point);
                            countDown.cancel();
                            viewScoreActivity();
                        }
                    }
                }, 1500L);
            }
        });

        btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnRate = (ImageButton) findViewById(R.id.btnRate);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_via();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Global.APP_ENGLISH_TEST_URL with whatever app handles ACTION_VIEW for it.
                Intent myIntentDot = new Intent(Intent.ACTION_VIEW, Uri.parse(Global.APP_ENGLISH_TEST_URL));
                startActivity(myIntentDot);
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_via();
            }
        });
        //Quang cao AdMob fullscreen
        check_quangcao();
        initAdFullscreen();
    }

    /**
     * Binds the view fields from test_item_layout; every id used here must exist in that layout.
     */
    private void InitControl() {
        rlyAnser1 = (RelativeLayout) findViewById(R.id.a1Layout);
        rlyAnser2 = (RelativeLayout) findViewById(R.id.a2Layout);
        rlyAnser3 = (RelativeLayout) findViewById(R.id.a3Layout);
        rlyAnser4 = (RelativeLayout) findViewById(R.id.a4Layout);
        txtQuestion = (TextView) findViewById(R.id.txtQuestion);
        txtAnswer1 = (TextView) findViewById(R.id.txtAnswer1Content);
        txtAnswer2 = (TextView) findViewById(R.id.txtAnswer2Content);
        txtAnswer3 = (TextView) findViewById(R.id.txtAnswer3Content);
        txtAnswer4 = (TextView) findViewById(R.id.txtAnswer4Content);
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtPoint = (TextView) findViewById(R.id.txtPoints);
        txtNumQuestion = (TextView) findViewById(R.id.txtNumQuestion);
        txtTestType = (TextView) findViewById(R.id.txtTestType);
        btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnRate = (ImageButton) findViewById(R.id.btnRate);
    }

    /**
     * Resets the timer, backgrounds and isAnswered even when no items remain, then either shows
     * the next item and returns true or returns false; e.g. with numQuestion 10 and count 10 it
     * returns false.
     */
    private Boolean viewTestContent() {
        if (countDown != null) {
            countDown.cancel();
        }
        // The previous timer is cancelled first so only one timer updates txtTime and can fire
        // onFinish; a new one is needed because a CountDownTimer restarts from its full time.
        countDown = new MyCountDown(testTime, 1000, 59);
        countDown.start();
        rlyAnser1.setBackgroundResource(R.drawable.options_button_normal);
        rlyAnser2.setBackgroundResource(R.drawable.options_button_normal);
        rlyAnser3.setBackgroundResource(R.drawable.options_button_normal);
        rlyAnser4.setBackgroundResource(R.drawable.options_button_normal);
        isAnswered = false;
        if (count < numQuestion) {// Neu so cau hoi chua du
            objTestingItem = getRandomTestItem();// Lay ngau nhien 1 cau hoi
            txtQuestion.setText(underLindeText(objTestingItem.getQuestion()));
            ArrayList<String> listAnswer = objTestingItem.getListAnswer();
            // Shuffles the list returned by getListAnswer; indexes 0 to 3 are read below, so each
            // item needs at least four answers or get throws IndexOutOfBoundsException.
            Collections.shuffle(listAnswer);
            txtAnswer1.setText(listAnswer.get(0));
            txtAnswer2.setText(listAnswer.get(1));
            txtAnswer3.setText(listAnswer.get(2));
            txtAnswer4.setText(listAnswer.get(3));
            count++;
            // Shows progress, e.g. "3/10" after the third item.
            txtNumQuestion.setText(Integer.toString(count) + "/"
                    + Integer.toString(numQuestion));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws random indexes until one hits an item not yet marked checked, then marks and returns
     * it; if every item were already checked the loop would never end, and viewTestContent only
     * calls it while count < numQuestion. With 1 of 10 items left, it takes about 10 draws on
     * average.
     */
    private TestItem getRandomTestItem() {
        Boolean temp = true;
        TestItem objTempTestItem = new TestItem();
        Random rgd = new Random();
        while (temp) {
            int index = rgd.nextInt(listTestItem.size());
            objTempTestItem = listTestItem.get(index);
            if (objTempTestItem.getIsChecked() == false) {
                temp = false;
                listTestItem.get(index).setIsChecked(true);
            }

        }
        return objTempTestItem;
    }

    /**
     * Takes the first '(' and first ')' from the original text, then swaps every bracket for the
     * NUL character so the string keeps its length and those indexes still point at the same
     * places.
     */
    private SpannableString underLindeText(String strContent) {
        int sLocation = strContent.indexOf('(');
        int eLocation = strContent.indexOf(')');
        String s = strContent.replace('(', '\0').replace(')', '\0');
        SpannableString underLineText = new SpannableString(s);
        if (sLocation >= 0 && eLocation >= 0) {
            s.replace('(', '\0');
            // The span runs from '(' up to but not including ')'; for "I (am) here" that is
            // indexes 2 to 5, covering the blanked '(' and "am". '(' must come before ')', since
            // setSpan rejects an end before the start.
            underLineText.setSpan(new UnderlineSpan(), sLocation, eLocation, 0);
        } else {
            underLineText.setSpan(new UnderlineSpan(), 0, 0, 0);
        }

        return underLineText;
    }

    private void viewPoint() {
        // e.g. "Pts: 3".
        txtPoint.setText("Pts: " + Integer.toString(point));
    }

    /**
     * Passes point as the "Points" extra and finishes this activity before starting ScoreActivity,
     * so back from the score screen does not return to the quiz.
     */
    private void viewScoreActivity() {
        if (countDown != null)
            countDown.cancel();
        Intent intent = new Intent(TestActivity.this,
                ScoreActivity.class);
        intent.putExtra("Points", point);
        this.finish();
        startActivity(intent);
    }

    /**
     * Opens a system chooser with a fixed subject and text for any app that accepts text/plain.
     */
    public void share_via() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "I love this app, That is EXACTLY WHAT I WAS LOOKING FOR A LONG TIME";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "English Test");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Stores the current item's question ID with the given answer and 1 for correct or 0 for
     * wrong; the listeners pass the correct answer text in both cases, not the tapped one.
     */
    public void insertTesttedObject(String strAnswer, int result) {
        objBuzTestItem.InserTesttedObject(dbConnected,
                objTestingItem.getQuestionID(), strAnswer, result);
    }

    /**
     * Per-item timer: onTick shows the remaining seconds, and onFinish ends the whole test rather
     * than moving to the next item.
     */
    private class MyCountDown extends CountDownTimer {
        public MyCountDown(long startTime, long interval) {
            super(startTime, interval);
        }

        public MyCountDown(long startTime, long interval, int _minutes) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // On expiry the points are stored and this activity finishes; the score screen opens
            // only if the back key has not cleared isViewScoreActivity.
            TestActivity.this.setResult(RESULT_OK);
            objBuzTestItem.insertPoints(dbConnected, strTestName,
                    point);
            countDown.cancel();
            finish();
            if (isViewScoreActivity)
                viewScoreActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 12400 ms left shows 12.
            int second = (int) millisUntilFinished / 1000;
            txtTime.setText(String.valueOf(second));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancels the timer and clears isViewScoreActivity before finishing so no score screen
        // follows; the key event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            countDown.cancel();
            isViewScoreActivity = false;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending answer callbacks check isDestroyed, so they do not reach the database after it
        // is closed here.
        countDown.cancel();
        adView.destroy();
        dbConnected.close();
        super.onDestroy();
    }

    //Khai bao quang cao
    private RelativeLayout layout_ad;
    /**
     * Created on the main thread, so runnables the polling thread posts to it run on the main
     * thread, where the interstitial is shown.
     */
    private Handler check_hien_quangcao = new Handler();
    private static final String AD_UNIT_ID = Global.AD_UNIT_ID;
    private AdView adView;
    private InterstitialAd adInterstitial;
    /**
     * Static and volatile: the polling thread reads it, and once set to 1 it stops every polling
     * loop; nothing in this class resets it.
     */
    private static volatile int flag_quangcao; //cho quảng cáo
    private static String ADMOB_FULLSCREEN = Global.ADMOB_FULLSCREEN;
    /**
     * Static; set to 1 by StartAdFullscreenListener once the interstitial reports it has loaded,
     * and read on the main thread.
     */
    private static int flag_tai_quangcao = 0;

    //ham load qc
    public void initAdFullscreen() {
        // Builds and starts loading the interstitial; its listener only raises flag_tai_quangcao
        // and does not show it.
        adInterstitial = new InterstitialAd(TestActivity.this);
        adInterstitial.setAdUnitId(ADMOB_FULLSCREEN);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adInterstitial.loadAd(adRequest1);
        adInterstitial.setAdListener(new StartAdFullscreenListener());
    }

    //lang nghe load qc
    class StartAdFullscreenListener extends AdListener {
        /**
         * Sets the load flag only if isLoaded confirms the ad is ready.
         */
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (adInterstitial != null && adInterstitial.isLoaded()) {
                flag_tai_quangcao = 1;
            }
        }
    }

    //Hàm hiển thị quảng cáo
    public void display_quangcao() {
        // Shows the interstitial and sets flag_quangcao so the polling loops exit; if it has not
        // loaded yet, another polling thread is started.
        if (flag_tai_quangcao == 1) {
            adInterstitial.show();
            flag_quangcao = 1;
        } else {
            check_quangcao();
        }
    }

    //hàm để check quảng cáo có load lên khi mở lên hay không
    // Để đảm bảo khi load xong quảng cáo sẽ hiện lên
    private void check_quangcao() {
        // A background thread sleeps one second per round while flag_quangcao is 0 and the
        // activity is not destroyed, and each round posts a check to the main-thread handler that
        // calls display_quangcao once the ad has loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag_quangcao == 0 && !isDestroyed()) {
                    try {
                        Thread.sleep(1000);
                        check_hien_quangcao.post(new Runnable() {
                            @Override
                            public void run() {
                                //Neu load dc qc
                                if (flag_tai_quangcao == 1) {
                                    display_quangcao();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

}
