// Stand-in for the Chartboost ad SDK: keeps the delegate it is given, so that a test, playing the
// SDK, can deliver its callbacks to it. It shows no ads.
package com.chartboost.sdk;

public class Chartboost {

	private static ChartboostDelegate delegate;

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static ChartboostDelegate getDelegate() {
		return delegate;
	}
}
