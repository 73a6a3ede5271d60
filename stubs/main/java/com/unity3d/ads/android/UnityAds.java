// Stand-in for the Unity Ads SDK: keeps zone, reward key and listener; a video is ready only when a
// test, playing the ad network, makes one ready; show() plays it to the listener and uses it up.
package com.unity3d.ads.android;

public class UnityAds {

	private static String zone, rewardItemKey;
	private static IUnityAdsListener listener;
	private static boolean videoReady;

	public static void setZone(String zoneId) {
		zone = zoneId;
	}

	public static void setZone(String zoneId, String rewardKey) {
		zone = zoneId;
		rewardItemKey = rewardKey;
	}

	public static void setRewardItemKey(String rewardKey) {
		rewardItemKey = rewardKey;
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	/** The ad network's part: a test makes a video ready, or none. */
	public static void setVideoReady(boolean ready) {
		videoReady = ready;
	}

	public static boolean canShow() {
		return videoReady;
	}

	public static void show() {
		if (!videoReady) return;
		videoReady = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted(rewardItemKey, false);
		listener.onHide();
	}
}
