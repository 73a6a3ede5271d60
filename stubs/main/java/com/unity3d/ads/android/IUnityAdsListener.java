// Stand-in for the Unity Ads SDK: what the SDK tells the app about a video.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onVideoStarted();
	void onVideoCompleted(String rewardItemKey, boolean skipped);
	void onShow();
	void onHide();
	void onFetchFailed();
	void onFetchCompleted();
}
