package com.belvevik.racing.two.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belvevik.racing.two.assets.PreferenceSettings;

/**
 * The bar at the top of a screen: shows the player's coins.
 */
public class Common {

	private final BitmapFont font = new BitmapFont();
	public String scoreText;

	public Common() {
		updateScore();
	}

	/**
	 * Re-reads the coins, e.g. after a rewarded video.
	 */
	public void updateScore() {
		scoreText = "Coins: " + PreferenceSettings.getCoins();
	}

	public void draw(SpriteBatch batch) {
		font.draw(batch, scoreText, 10, Gdx.graphics.getHeight() - 10);
	}
}
