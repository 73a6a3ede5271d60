/*
 * A lazily created singleton that plays libGDX sound effects and one music track, and keeps the
 * sound and music mute flags in the "soundFile" shared preferences. The preferences field is set
 * before the constructor body runs, so the saved flags load at creation; its cast requires Gdx.app
 * to be MainActivity. Sounds come from an AssetManager that must be supplied through
 * setAssetManager and already loaded, while music is streamed straight from internal files.
 * destory disposes the track and drops the instance, so the next getInstance reads the saved flags
 * again.
 */
package com.zentelio.dragon.sound;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.belvevik.racing.two.MainActivity;

public class AudioController {
	
	/**
	 * 是否静音方法写入的文件名称.
	 */
	private static final String settingFile = "soundFile";
	private static final String SOUND_MUTE = "soundMute";
	private static final String MUSIC_MUTE = "musicMute";
	
	private static AudioController _INSTANCE;
	private Music curr_music;
	private Sound curr_sound;
    private AssetManager assetManager;
	
	private boolean isSoundMute;
	private boolean isMusicMute ;
	
	SharedPreferences mPreference = ((MainActivity)Gdx.app).getSharedPreferences(settingFile, Context.MODE_PRIVATE);
	
	public static AudioController getInstance() {
		if(_INSTANCE == null)
			_INSTANCE = new AudioController();
		return _INSTANCE;
	}
	
	public static void destory(){
		if(_INSTANCE != null){
			_INSTANCE.dealloc();
			_INSTANCE = null;
		}
	}
    
    public void setAssetManager(AssetManager assetManager){
        // Writes to the singleton rather than this, so getInstance must have run first; until it
        // is set, playSound returns -1.
        _INSTANCE.assetManager = assetManager;
    }

	private AudioController() {
		isSoundMute = mPreference.getBoolean(SOUND_MUTE, false);
		isMusicMute = mPreference.getBoolean(MUSIC_MUTE, false);
	}
	
	/**
	 * Plays the sound with the given index.
	 * @param id index into SoundConstants.sound_files
	 * @return the played sound's id, or -1 if muted or not loaded
	 */
	public long playSound(int id){
		if(isSoundMute) return -1;
        // Looks up the file name by index under the sound/ folder, so an id outside sound_files
        // throws.
        String key = "sound/" + SoundConstants.sound_files[id];
        if(assetManager != null && assetManager.isLoaded(key, Sound.class)){
            curr_sound = assetManager.get(key, Sound.class);
            return curr_sound.play();
        }
        return -1;
	}
	
	public void setSoundPitch(long soundId, float pitch){
		// Applies to the Sound last returned by playSound, so soundId must come from that sound's
		// play call.
		if(curr_sound != null){
			curr_sound.setPitch(soundId, pitch);
		}
	}
    
	public void playMusic(String file, boolean isLoop) {
		Gdx.app.log(getClass().getName(), "play music: " + file + " "+ isLoop);
		if (curr_music != null) {
			Gdx.app.log(getClass().getName(), "curr_music  != null play");
			curr_music.dispose();
		}
		
		curr_music = Gdx.audio.newMusic(Gdx.files.internal(file));
		
		if (isLoop) curr_music.setLooping(true);
		
		curr_music.play();
		// When muted, the track is started and paused at once, so resumeMusic or muteMusic(false)
		// can play it later.
		if(isMusicMute) curr_music.pause();
	}
	public void pauseMusic(){
		if(curr_music != null){
			curr_music.pause();
		}
	}
	public void resumeMusic(){
		if(curr_music != null && !isMusicMute){
			curr_music.play();
		}
	}
	public void stopMusic() {
		Gdx.app.log(getClass().getName(), "stopMusic");
		if (curr_music != null) {
			Gdx.app.log(getClass().getName(), "curr_music != null stop");
			
			curr_music.dispose();
			curr_music = null;
		}
	}

	public void stopSound(int soundId){
		if(curr_sound != null){
			curr_sound.stop(soundId);
		}
	}
	
	public boolean isMuteSound(){
		return isSoundMute;
	}
	
	public void muteSound(boolean mute){
		isSoundMute = mute;
		mPreference.edit().putBoolean(SOUND_MUTE, mute).commit();
	}
	public boolean isMuteMusic(){
		return isMusicMute;
	}
	public void muteMusic(boolean mute){
		// Muting stops the track and unmuting calls play on it; the flag is then saved so it lasts
		// across restarts.
		if(mute){
			if(curr_music != null && curr_music.isPlaying()){ 
				curr_music.stop();
			}
		}else{
			if(curr_music != null){
				curr_music.play();
			}
		}
		isMusicMute = mute;
		mPreference.edit().putBoolean(MUSIC_MUTE, mute).commit();
		
	}
	
	public void dealloc() {
		try {
			if (curr_music != null){
				curr_music.dispose();
				curr_music = null;
			}
		} catch (NullPointerException e) {}
	}
	
	
	
}
