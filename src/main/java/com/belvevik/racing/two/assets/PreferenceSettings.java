package com.belvevik.racing.two.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's coins, kept in libGDX preferences.
 */
public class PreferenceSettings {

	private static final String COINS = "coins";

	private static Preferences getPreferences() {
		return Gdx.app.getPreferences("settings");
	}

	public static int getCoins() {
		return getPreferences().getInteger(COINS, 0);
	}

	/**
	 * @param add true adds the coins, false takes them away
	 */
	public static void updateCoins(int coins, boolean add) {
		getPreferences().putInteger(COINS, getCoins() + (add ? coins : -coins)).flush();
	}
}
