/*
 * Game entry point: the constructor records itself for the static getGame(), and create() loads
 * every sound in SoundConstants.sound_files, passes the loaded AssetManager to AudioController and
 * shows a new MenuScreen.
 */
package com.belvevik.racing.two;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.belvevik.racing.two.screen.MenuScreen;
import com.zentelio.dragon.sound.AudioController;
import com.zentelio.dragon.sound.SoundConstants;

/**
 * Loads the sounds and shows the menu. getGame() is the instance last created.
 */
public class HillClimbGame extends Game {

	private static HillClimbGame game;
	public MenuScreen menuScreen;

	public HillClimbGame() {
		game = this;
	}

	public static HillClimbGame getGame() {
		return game;
	}

	@Override
	public void create() {
		AssetManager assetManager = new AssetManager();
		for (String name : SoundConstants.sound_files)
			assetManager.load("sound/" + name, Sound.class);
		// Blocks until all queued sounds are loaded, before the manager is handed on.
		assetManager.finishLoading();
		AudioController.getInstance().setAssetManager(assetManager);
		menuScreen = new MenuScreen();
		setScreen(menuScreen);
	}
}
