/*
 * Menu screen that clears each frame to opaque black and draws only the Common coin bar through
 * its own SpriteBatch; getCommon lets callers refresh that bar's text.
 */
package com.belvevik.racing.two.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The menu: draws the Common bar.
 */
public class MenuScreen extends ScreenAdapter {

	private final SpriteBatch batch = new SpriteBatch();
	private final Common common = new Common();

	public Common getCommon() {
		return common;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		common.draw(batch);
		batch.end();
	}
}
