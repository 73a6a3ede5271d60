package com.belvevik.racing.two;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.StandInGL20;
import com.unity3d.ads.android.UnityAds;
import com.zentelio.dragon.sound.AudioController;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device does: the launcher, then the game, then the GL thread's part
 * (create() and one render()) with the GL20 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

	protected StrtActivity launcher;
	protected MainActivity activity;
	protected HillClimbGame game;

	@Before
	public void startApp() {
		// static state outlives a test in Robolectric's sandbox
		AudioController.destory();
		AtEveryFiveActivity.count = 0;
		AtEveryFiveActivity.adsCounter = 0;
		UnityAds.setVideoReady(false);

		launcher = Robolectric.buildActivity(StrtActivity.class).setup().get();
		activity = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity())
				.setup().get();
		((AndroidGraphics) Gdx.graphics).setGL20(StandInGL20.create());
		game = (HillClimbGame) activity.getApplicationListener();
		game.create();
		game.render();
	}

	/** The "ads" preferences. */
	protected SharedPreferences ads() {
		return activity.getSharedPreferences("ads", Context.MODE_PRIVATE);
	}
}
