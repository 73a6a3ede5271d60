/*
 * Tests AudioController and RokonAudio under Robolectric: sound effects give a play id, or -1 when
 * muted or not loaded; music follows play, pause, resume and mute; mute settings outlive
 * destory(); and RokonAudio fills its pool from the top slot down. The current music is read from
 * the private curr_music field by reflection.
 */
package com.belvevik.racing.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.zentelio.dragon.sound.AudioController;
import com.zentelio.dragon.sound.RokonAudio;
import com.zentelio.dragon.sound.SoundConstants;
import com.zentelio.dragon.sound.SoundFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioTest extends StartedApp {

	@Test
	public void soundEffectsPlayUnlessMutedOrNotLoaded() {
		AudioController audio = AudioController.getInstance();
		for (int id = 0; id < SoundConstants.sound_files.length; id++)
			assertNotEquals(-1, audio.playSound(id));

		// pitch and stop act on the last sound played: a recording sound stands in for it
		List<String> calls = new ArrayList<>();
		// The proxy records each method name with its arguments and answers 7 wherever a long is
		// returned, so play() yields id 7, which is then passed to pitch and stop.
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
					return method.getReturnType() == long.class ? 7L : null;
				});
		// A manager holding only the first sound leaves sound_files[1] unloaded, which is why
		// playSound(1) must give -1 below.
		audio.setAssetManager(new AssetManager() {
			{
				addAsset("sound/" + SoundConstants.sound_files[0], Sound.class, sound);
			}
		});
		assertEquals(7, audio.playSound(0));
		audio.setSoundPitch(7, 1.5f);
		audio.stopSound(7);
		assertEquals(Arrays.asList("play", "setPitch[7, 1.5]", "stop[7]"), calls);
		assertEquals("not loaded", -1, audio.playSound(1));

		audio.muteSound(true);
		assertEquals(-1, audio.playSound(0));
	}

	@Test
	public void musicPlaysPausesAndStaysSilentWhileMuted() throws Exception {
		// host setup: Robolectric's MediaPlayer must know the data source
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		AudioController audio = AudioController.getInstance();
		audio.playMusic("sound/coin.wav", true);
		assertTrue(music(audio).isLooping());
		assertTrue(music(audio).isPlaying());
		audio.pauseMusic();
		assertFalse(music(audio).isPlaying());
		audio.resumeMusic();
		assertTrue(music(audio).isPlaying());

		// Muting stops the current music; neither a new playMusic nor resumeMusic may start it
		// while muted, and unmuting starts it again.
		audio.muteMusic(true);
		assertFalse(music(audio).isPlaying());
		audio.playMusic("sound/coin.wav", false);
		assertFalse(music(audio).isPlaying());
		audio.resumeMusic();
		assertFalse(music(audio).isPlaying());
		audio.muteMusic(false);
		assertTrue(music(audio).isPlaying());

		audio.stopMusic();
		assertNull(music(audio));
	}

	/**
	 * Reads the private field by name, so renaming curr_music in AudioController breaks this test
	 * at run time, not at compile time.
	 */
	private static Music music(AudioController audio) throws Exception {
		Field field = AudioController.class.getDeclaredField("curr_music");
		field.setAccessible(true);
		return (Music) field.get(audio);
	}

	@Test
	public void muteSettingsOutliveTheInstance() {
		AudioController.getInstance().muteSound(true);
		AudioController.getInstance().muteMusic(true);
		// destory() drops the instance, yet the next getInstance() must still report both sound
		// and music as muted.
		AudioController.destory();
		assertTrue(AudioController.getInstance().isMuteSound());
		assertTrue(AudioController.getInstance().isMuteMusic());
	}

	@Test
	public void soundPoolTakesHighestFreeSlots() {
		RokonAudio rokon = new RokonAudio();
		SoundFile first = rokon.createSoundFile("sound/click.wav");
		SoundFile second = rokon.createSoundFile("sound/coin.wav");
		assertSame(first, rokon.getSounds()[49]);
		assertSame(second, rokon.getSounds()[48]);
		assertNull(rokon.createSoundFile("sound/missing.wav"));
		rokon.removeSoundFile(first);
		assertNull(rokon.getSounds()[49]);
		// With second still in slot 48, MAX_SOUNDS - 1 creates fill the other 49 of the 50 slots
		// that top index 49 implies, so one more create must give null.
		for (int i = 0; i < RokonAudio.MAX_SOUNDS - 1; i++)
			rokon.createSoundFile("sound/click.wav");
		assertNull("the pool is full", rokon.createSoundFile("sound/click.wav"));
		rokon.removeAllSoundFiles();
		for (SoundFile sound : rokon.getSounds())
			assertNull(sound);
		// Mute and unmute are checked after destroy(), so they must work with the SoundPool
		// already released.
		rokon.destroy();
		assertNull(rokon.getSoundPool());

		rokon.mute();
		assertTrue(rokon.isMuted());
		rokon.unmute();
		assertFalse(rokon.isMuted());
	}
}
