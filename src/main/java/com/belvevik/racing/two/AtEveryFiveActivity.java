/*
 * Static helpers for ad display, the ad-free purchase request, an app version check and a random
 * number in a range. They share the static act and sp fields: call(), requestAddFree and
 * showVideoAd take act from MainActivity.context, and sp is the "ads" preferences, so
 * MainActivity.context must be set before those run. Work that touches views or ad SDKs is posted
 * to the UI thread with runOnUiThread. The Chartboost delegate records in sp whether an
 * interstitial cached, and call() shows a skippable Unity ad on every other call for users without
 * isPremium.
 */
package com.belvevik.racing.two;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.service.MarketService;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.belvevik.racing.two.assets.PreferenceSettings;
import com.belvevik.racing.two.screen.MenuScreen;

import java.util.Random;

public class AtEveryFiveActivity {

	/**
	 * count flips between 0 and 1 in call(Activity) and is also raised by call(); adsCounter
	 * decides which calls to call() show an ad.
	 */
	public static int count = 0, adsCounter = 0, multiplier = 3, dialogtimes = 0;
	public static boolean flag = false;
	public static boolean temp = false;
	public static String TridroidAdUrl = null;
	public static Activity act, actvity;
	/**
	 * The delegate callbacks write through this field, so they need call() to have assigned it
	 * first.
	 */
	static SharedPreferences sp;

	private static ChartboostDelegate delegate = new ChartboostDelegate() {
		private String TAG = "TAG";

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '"
					+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '"
					+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "DID CACHE INTERSTITIAL '"
					+ (location != null ? location : "null"));
			// ADTYPE turns true once an interstitial caches and false when loading fails; call()
			// only logs it.
			sp.edit().putBoolean("ADTYPE", true).commit();
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG,
					"DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") +
							" Error: " + error.name());
			sp.edit().putBoolean("ADTYPE", false).commit();
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG,
					"DID DISMISS INTERSTITIAL: "	+ (location != null ? location : "null"));
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "DID CLOSE INTERSTITIAL: " 
					+ (location != null ? location : "null"));
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i(TAG, "DID DISPLAY INTERSTITIAL: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void willDisplayVideo(String location) {
			Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
		}
	};
	
	/**
	 * Alternates between calls: the first raises count to 1, and the next resets it to 0 and posts
	 * a 10 ms delayed runnable that only logs. The Handler is created inside the UI-thread
	 * runnable, so it binds to the main looper.
	 */
	public static void call(Activity activity) {

		act = activity;
		sp = act.getSharedPreferences("ads", Context.MODE_PRIVATE);

		try {
		
			if (count >= 1) {

				count = 0;
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								
								Log.d("TAG", "YO YO I am called");
								
								
							}
						}, 10L);
					}
				});
			} else {

				count++;

				Log.i("TESTING", "count  = " + count);
			}

		} catch (Exception e) {

			Log.i("try", "catch" + e);
		}
	}


	public static void call() {
		// Set on every call, so the Chartboost callbacks are wired before any ad work starts.
		Chartboost.setDelegate(delegate);
		act = MainActivity.context;
		sp = act.getSharedPreferences("ads", Context.MODE_PRIVATE);
		// Premium users fall through the empty branch and see no ad.
		if (sp.getBoolean("isPremium", false) != false) {
		} else {
			try {
				
					// adsCounter starts at 0, so the first call shows an ad and sets it to 1. The
					// second call sees 1 and sets it to 2, and the third sees 2, which is even,
					// and shows again. Ads therefore appear on calls 1, 3, 5 and so on.
					if(adsCounter%2 == 0)
					{
						adsCounter = 1;
						count++;
						Log.d("TAG", "YO YO I am called");
						Log.i("TESTING", "startapp called");
					act.runOnUiThread(new Runnable() {
						@Override
						public void run() {

								// Zone and reward key are global Unity Ads settings and
								// showVideoAd switches them to the rewarded zone, so they are set
								// again here each time.
								UnityAds.setZone("defaultZone", "skipppable");
								UnityAds.setRewardItemKey("skippable");
								UnityAds.setListener(new IUnityAdsListener(){

									@Override
									public void onVideoStarted() {
										
									}

									@Override
									public void onVideoCompleted(
											String rewardItemKey,
											boolean skipped) {
										
										
										Log.d("MATAG", "Inside anonymous");
										Log.d("MATAG", "rewarded key :: "+rewardItemKey);
									}

									@Override
									public void onShow() {
										
									}

									@Override
									public void onHide() {
										
									}

									@Override
									public void onFetchFailed() {
										
									}

									@Override
									public void onFetchCompleted() {
										
									}});
						            // Shows only when Unity Ads reports an ad ready; otherwise
						            // nothing is shown, but adsCounter has already used up this
						            // turn.
						            if(UnityAds.canShow()){
						               UnityAds.show();
						            }
							}
					});


						Log.i("TESTING", "temp value" + sp.getBoolean("ADTYPE", true));
						
					}
					else
					adsCounter = 2;



			} catch (Exception e) {

				Log.i("try", "catch" + e);

			}

		}
	}

	public static void checkVersion(Activity context) {
		// Asks the AQuery MarketService, at level 2, to check the market for a newer version of
		// the app.
		new MarketService(context).level(2).checkVersion();
	}

	static public void requestAddFree() {
		act = MainActivity.context;
		sp = act.getSharedPreferences("ads", Context.MODE_PRIVATE);

		try {

			// The catch below only sees exceptions raised while posting; anything thrown inside
			// run happens later on the UI thread.
			act.runOnUiThread(new Runnable() {
				public void run() {
					// Users without isPremium start the billing flow through a new InAppBilling;
					// premium users get a toast instead.
					if (sp.getBoolean("isPremium", false) != true) {
						Log.i("TAG", "requesting ads free ");
						InAppBilling mBilling = new InAppBilling();
						mBilling.onAdsFreeRequested();

					} else {
						Toast.makeText(act, "Alreay a Pro User!!!",Toast.LENGTH_LONG).show();

					}
				}

			});

		} catch (Exception e) {
			if (sp.getBoolean("isPremium", false) != true) {
				Log.i("iabhelper", "exception in purchasing: " + e.getMessage());
			} else {
				Log.i("iabhelper",
						"exception for premium user: " + e.getMessage());

			}

		}
	}
	
	static public void showStickee(Activity mact) {
		Log.i("iabhelper",
				"isPremium: "
						+ StrtActivity.sp.getBoolean("isPremium", false));
		// Reads StrtActivity.sp rather than this class's sp, so StrtActivity must have set it; for
		// users without isPremium it only logs.
		if (StrtActivity.sp.getBoolean("isPremium", false) != true) {
			Log.i("iabhelper", "show mobilecore stickee");
		}

	}

	public static int randInt(int min, int max) {

		// Equal or reversed bounds return 1 rather than a value in range. Otherwise the range is
		// inclusive: randInt(3, 5) calls nextInt(3), which gives 0 to 2, then adds 3, so the
		// result is 3 to 5.
		if (min == max)
			return 1;
		if (max < min)
			return 1;
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max + 1) - min) + min;

		return randomNum;
	}

	public static void showVideoAd() {
		act = MainActivity.context;
		try {
        act.runOnUiThread(new Runnable() {
			public void run() {

				// Switches the global zone to the rewarded one; call() sets its own zone again
				// before its ad.
				UnityAds.setZone("rewardedVideoZone");
				UnityAds.setRewardItemKey("nonSkippable");
				UnityAds.setListener(new IUnityAdsListener() {

					@Override
					public void onVideoStarted() {

					}

					@Override
					public void onVideoCompleted(String rewardItemKey,
							boolean skipped) {

						Log.d("MATAG", "Inside Show video call");
						// Adds 1000 coins on completion without checking skipped, then refreshes
						// the score shown only when the menu screen and its common part both
						// exist.
						PreferenceSettings.updateCoins(1000,true);
						MenuScreen menuScreen = HillClimbGame.getGame().menuScreen;
						if (menuScreen != null && menuScreen.getCommon() != null) {
							menuScreen.getCommon().updateScore();
						}
						
					}

					@Override
					public void onShow() {

					}

					@Override
					public void onHide() {

					}

					@Override
					public void onFetchFailed() {

					}

					@Override
					public void onFetchCompleted() {

					}
				});

				
				// When no video is ready, the user sees a toast instead.
				if (UnityAds.canShow()) {
					UnityAds.show();

				} else {
					Toast.makeText(act,
							"Sorry! No video available check later.",
							Toast.LENGTH_SHORT).show();
				}

			}

		});
		} catch (Exception e) {
			Log.d("MATAG", "Error ::"+e);

		}

	}

}
