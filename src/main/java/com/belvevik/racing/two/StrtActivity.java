package com.belvevik.racing.two;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The launcher: keeps the "ads" preferences in sp and opens the game.
 */
public class StrtActivity extends Activity {

	public static SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("ads", Context.MODE_PRIVATE);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
