package com.dallavan.englishtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dallavan.englishtest.business.Buz_TestItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Shows the score passed in, the stored high scores, a banner ad and a full-screen ad.
 */
public class ScoreActivity extends Activity {
	Button btnPoint;
	ListView listHightScore;
	int point = 0;
	ImageButton btnShare,btnRate;
	SQLiteDatabase opennedDB;
	ArrayAdapter<String> adapter = null;
	/** Quảng cáo AdMob*/
	// The admob ad view
	private AdView adView;
	private static String ADMOB_FULLSCREEN = Global.ADMOB_FULLSCREEN;
	private InterstitialAd adInterstitial;
	// The ad unit id
	private static final String AD_UNIT_ID = Global.AD_UNIT_ID;

	// The relative layout for showing the admob ad
	private RelativeLayout layout_ad;
	/**
	 * flag_tai_quangcao becomes 1 once the interstitial has loaded, and flag_quangcao once it has
	 * been shown. Polling continues while flag_quangcao is 0 and the screen is not destroyed. Both
	 * flags are static, so they outlive one activity instance.
	 */
	private static volatile int flag_quangcao = 0, flag_tai_quangcao =0;
	/** Tạo handle để check hiện quảng cáo*/
	private Handler check_hien_quangcao = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_layout);
		initControl();
		layout_ad = (RelativeLayout)findViewById(R.id.admodLayout);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The banner joins the layout only after it has loaded, replacing any earlier
				// view.
				layout_ad.removeAllViews();
				layout_ad.addView(adView);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// A failed load clears the slot and requests a new ad at once.
				layout_ad.removeAllViews();
				adView.loadAd(new AdRequest.Builder().build());
			}
		});
		// Get data from intent
        Bundle extras = getIntent().getExtras();
		if(extras!=null)
		{
			// getInt gives 0 when "Points" is absent. A value of 7 shows "Scored: 7 Points".
			point=extras.getInt("Points");
		}        
		btnPoint.setText("Scored: "+String.valueOf(point)+" Points");
		//Get all hight point item scored
		Buz_TestItem objBuzTest = new Buz_TestItem();
		opennedDB = openOrCreateDatabase(Global.DB_NAME,
				Context.MODE_PRIVATE, null);
		ArrayList<String> listScore = objBuzTest.getHightPoints(opennedDB);

		adapter =new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,listScore);
		listHightScore.setAdapter(adapter);
		
		
		btnPoint.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The score button opens the answers of the last test.
				startActivity(new Intent(ScoreActivity.this, ResultActivity.class));
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				share_via(); 
			
			}
		});
		
		btnRate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				//Rate app
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.APP_ENGLISH_TEST_URL));
				startActivity(intent);
			}
		});
		// The poller's first check runs at least one second later on the main thread, after
		// initAdFullscreen below has assigned adInterstitial.
		check_quangcao(); 
		initAdFullscreen();
	}
	private void initControl() {
		btnPoint = (Button) findViewById(R.id.btnScore);
		listHightScore = (ListView) findViewById(R.id.listHightScore);
		btnShare = (ImageButton) findViewById(R.id.btnShare);
		btnRate = (ImageButton) findViewById(R.id.btnRate);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		opennedDB.close();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();	
	}

	  // via any messaging service
	  public void share_via() {
	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    String shareBody = "I love this app, That is EXACTLY WHAT I WAS LOOKING FOR A LONG TIME";
	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "English Test");
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	    startActivity(Intent.createChooser(sharingIntent, "Share via"));
	  }

	  public void initAdFullscreen() {
		  adInterstitial = new InterstitialAd(this);
		  adInterstitial.setAdUnitId(ADMOB_FULLSCREEN);
		  adInterstitial.loadAd(new AdRequest.Builder().build());
		  adInterstitial.setAdListener(new StartAdFullscreenListener());
	  }
	  /**
	   * Shows the interstitial once it has loaded. Otherwise it starts another polling thread.
	   */
	  public void display_quangcao() {
			if (flag_tai_quangcao == 1){
			 adInterstitial.show();
			 flag_quangcao = 1;
			} else {
				check_quangcao(); // Tiếp tục tạo thread để kiểm tra kết quả tải quảng cáo
			}
		}
	  class StartAdFullscreenListener extends AdListener{
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// This listener can fire before adInterstitial is assigned.
				if (adInterstitial==null) return;
				// Save state that this quảng cáo có dl.
				if (adInterstitial.isLoaded()) 
				flag_tai_quangcao = 1;
			}

		}
	  /**
	   * A background thread polls once a second while flag_quangcao is 0 and the screen is not
	   * destroyed. Each check is posted to the main thread, and a tick with flag_tai_quangcao at 1
	   * calls display_quangcao, which shows the ad and ends the polling.
	   */
	  private void check_quangcao(){
			 new Thread(new Runnable() {        
					    public void run() {
							 while(flag_quangcao == 0 && !isDestroyed()){
								 try { 
									 // The sleep comes first, so the first check waits one second.
									 Thread.sleep(1000);
									 //Hàm này sẽ kiểm tra thay đổi trên tiểu trình chính.
									 check_hien_quangcao.post(new Runnable() {  
									        public void run() {

									         // hiển thị quảng cáo
									       if(flag_tai_quangcao ==1)
									       display_quangcao();
									        }	
									    });
								 } catch (Exception e) {
								 }
							 }
						}				    
					}).start();
		 } 
}
