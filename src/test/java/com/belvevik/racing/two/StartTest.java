/*
 * Checks what starting the app sets up: the activity and the "ads" preferences are published
 * statically, the game shows its menu screen, the coin bar reads 0 from fresh preferences, and the
 * first sound plays.
 */
package com.belvevik.racing.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.zentelio.dragon.sound.AudioController;

import org.junit.Test;

public class StartTest extends StartedApp {

	@Test
	public void launcherStartsGameWithMenuAndSounds() {
		assertSame(activity, MainActivity.context);
		assertSame(activity.getSharedPreferences("ads", Context.MODE_PRIVATE), StrtActivity.sp);
		assertSame(game.getScreen(), HillClimbGame.getGame().menuScreen);
		assertEquals("Coins: 0", game.menuScreen.getCommon().scoreText);
		assertNotEquals(-1, AudioController.getInstance().playSound(0));
	}
}
