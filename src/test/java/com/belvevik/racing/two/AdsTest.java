/*
 * Checks AtEveryFiveActivity's ad rules on a started app, with the Unity Ads and Chartboost stubs
 * standing in for the ad networks: alternating video ads for non-premium players, the call
 * counter, Chartboost cache state, rewarded coins and randInt.
 */
package com.belvevik.racing.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvevik.racing.two.assets.PreferenceSettings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdsTest extends StartedApp {

	/** Makes a video ready, calls call(), and tells whether the video was shown. */
	private static boolean callShowsVideo() {
		UnityAds.setVideoReady(true);
		AtEveryFiveActivity.call();
		// The stub's show() uses up a ready video, so canShow() turning false means call() showed
		// it.
		return !UnityAds.canShow();
	}

	@Test
	public void videoAdOnEveryOtherCallForNonPremiumOnly() {
		assertTrue(callShowsVideo());
		assertFalse(callShowsVideo());
		assertTrue(callShowsVideo());

		// Resetting to 0 puts the next call where the first call above showed a video, so its
		// false result comes from the premium flag alone.
		AtEveryFiveActivity.adsCounter = 0;
		ads().edit().putBoolean("isPremium", true).commit();
		assertFalse(callShowsVideo());
		assertFalse(callShowsVideo());
	}

	@Test
	public void callWithActivityAlternatesCount() {
		AtEveryFiveActivity.call(activity);
		assertEquals(1, AtEveryFiveActivity.count);
		AtEveryFiveActivity.call(activity);
		assertEquals(0, AtEveryFiveActivity.count);
	}

	@Test
	public void chartboostDelegateRecordsWhetherAnInterstitialIsCached() {
		AtEveryFiveActivity.call();
		Chartboost.getDelegate().didCacheInterstitial("Default");
		assertTrue(ads().getBoolean("ADTYPE", false));
		// Reading back with default true proves the failure callback wrote ADTYPE as false, not
		// that the key was removed.
		Chartboost.getDelegate().didFailToLoadInterstitial("Default", CBError.CBImpressionError.NO_AD_FOUND);
		assertFalse(ads().getBoolean("ADTYPE", true));
	}

	@Test
	public void rewardedVideoAddsCoinsOrToastsWhenNoneIsReady() {
		// Two rounds: each shown rewarded video adds 1000 coins, so the totals are 1000 and then
		// 2000, and the menu's coin text must follow.
		for (int coins = 1000; coins <= 2000; coins += 1000) {
			UnityAds.setVideoReady(true);
			AtEveryFiveActivity.showVideoAd();
			assertEquals(coins, PreferenceSettings.getCoins());
			assertEquals("Coins: " + coins, game.menuScreen.getCommon().scoreText);
		}
		AtEveryFiveActivity.showVideoAd();
		assertEquals("Sorry! No video available check later.", ShadowToast.getTextOfLatestToast());
		assertEquals(2000, PreferenceSettings.getCoins());
	}

	@Test
	public void randIntIsInclusiveAndOneForAnEmptyRange() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 300; i++)
			seen.add(AtEveryFiveActivity.randInt(3, 5));
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
		// A one-value range and a reversed range both give 1, not a value taken from the range.
		assertEquals(1, AtEveryFiveActivity.randInt(4, 4));
		assertEquals(1, AtEveryFiveActivity.randInt(5, 3));
	}
}
