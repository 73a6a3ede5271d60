package com.zentelio.dragon.sound;

/**
 * The sound effects under assets/sound/; AudioController.playSound takes an index into sound_files.
 */
public class SoundConstants {

	public static final String[] sound_files = { "click.wav", "coin.wav" };
}
