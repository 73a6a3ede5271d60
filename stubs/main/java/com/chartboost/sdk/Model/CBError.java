// Stand-in for the Chartboost ad SDK: why an ad failed to load.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { NO_AD_FOUND, NETWORK_FAILURE }
}
