// Stand-in for the Chartboost ad SDK: the callbacks that the SDK delivers to the app.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	boolean shouldRequestInterstitial(String location);
	boolean shouldDisplayInterstitial(String location);
	void didCacheInterstitial(String location);
	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
	void didDismissInterstitial(String location);
	void didCloseInterstitial(String location);
	void didClickInterstitial(String location);
	void didCompleteRewardedVideo(String location, int reward);
	void didDisplayInterstitial(String location);
	void willDisplayVideo(String location);
}
