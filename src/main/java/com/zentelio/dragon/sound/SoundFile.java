/*
 * Holds a sound's pool id; unload() frees that id in RokonAudio's shared SoundPool.
 */
package com.zentelio.dragon.sound;

/**
 * One sound in RokonAudio's pool.
 */
public class SoundFile {

	private final int id;

	public SoundFile(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void unload() {
		RokonAudio.singleton.getSoundPool().unload(id);
	}
}
