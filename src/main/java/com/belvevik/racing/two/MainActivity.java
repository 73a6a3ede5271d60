package com.belvevik.racing.two;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The game's activity; context is the running instance, read by the ad helper.
 */
public class MainActivity extends AndroidApplication {

	public static Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initialize(new HillClimbGame(), new AndroidApplicationConfiguration());
	}
}
