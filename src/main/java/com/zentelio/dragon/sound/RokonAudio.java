package com.zentelio.dragon.sound;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.belvevik.racing.two.MainActivity;

/**
 * A class that manages a SoundPool and the sound files loaded into it.
 */
public class RokonAudio {

	/**
	 * The singleton instance of itself
	 */
	public static RokonAudio singleton;
	
	/**
	 * The max amount of streams that this class can play at once.
	 */
	public static final int MAX_STREAMS = 5;
	
	/**
	 * The maximum amount of sounds that can be added to this class at once
	 */
	public static final int MAX_SOUNDS = 50;
	
	/**
	 * The android sound pool that is the player for our sounds
	 */
	private SoundPool soundPool;
	
	/**
	 * An array which keeps references to our sounds
	 */
	private SoundFile[] soundArr;
	
	/**
	 * Whether sound is muted. Set to false by default
	 */
	public static boolean mute = false;
	
	/**
	 * A global max volume for sounds.
	 */
	public static float maxVolume;
	
	/**
	 * Creates a new RokonAudio instance with its sound pool and sets it as the singleton.
	 */
	public RokonAudio(){
		soundArr = new SoundFile[MAX_SOUNDS];	
		// singleton always points to the most recently constructed instance.
		singleton = this;

        // At most MAX_STREAMS sounds play at once; the third argument is the source quality, given
        // as 0.
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	
	}
	
	/**
	 * mute is static, so it applies to every instance.
	 */
	public void mute(){
		mute = true;
		}
	
	public void unmute(){
		mute = false;
	}
	
	public boolean isMuted(){
		return mute;
	}

    public void destroy() {
        try {
            int i = 0;
            while (i < MAX_SOUNDS) {
                if (soundArr[i] != null) {
                    soundArr[i].unload();
                }
                i++;
            }
            soundPool.release();
        } catch (Exception e) {
        }

        // After destroy, getSoundPool returns null.
        soundPool = null;
    }
	/**
	 * Gets all sounds that are associated with the RokonAudio class
	 * @return The sounds you wish to return
	 */
	public SoundFile[] getSounds(){
		return soundArr;
	}
	
	/**
	 * Gets the {@link SoundPool} that is associated with this class
	 * @return The sound pool you wish to return
	 */
	public SoundPool getSoundPool(){
		return soundPool;
	}

    /**
     * Loads an asset into the sound pool and stores it in the last free slot.
     * @return the new sound file, or null if loading failed or no slot is free
     */
    public SoundFile createSoundFile(String filename) {
        SoundFile result;
        try {
            // openFd needs the asset stored uncompressed; otherwise it throws and null is
            // returned. Priority is 0.
            AssetFileDescriptor fd = ((MainActivity)Gdx.app).getAssets().openFd(filename);
            int soundId = this.soundPool.load(fd, 0);
            fd.close();
            SoundFile soundFile = new SoundFile(soundId);
            int freeIndex = -1;
            int index = 0;

            // Scans all 50 slots and keeps the highest free index. For example, with slots 3 and 7
            // free, the sound goes into slot 7.
            while(true) {
                if(index < MAX_SOUNDS) {
                    if(soundArr[index] == null) {
                        freeIndex = index;
                    }

                    ++index;
                    continue;
                }

                // Unloads the sound and returns null when every slot is taken.
                if(freeIndex == -1) {
                    soundPool.unload(soundId);
                    result = null;
                } else {
                    soundArr[freeIndex] = soundFile;
                    result = soundFile;
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }
	
	
	/**
	 * Unloads a sound from the sound pool and removes it from this class.
	 * @param s The sound file that you want to be removed
	 */
	public void removeSoundFile(SoundFile s){


        // Clears every slot equal to s, so duplicate entries are removed too.
        soundPool.unload(s.getId());
		for(int i = 0; i < MAX_SOUNDS; i++){
			if(soundArr[i] != null)
				if(soundArr[i].equals(s))
					soundArr[i] = null;
		}
		
	}
	/**
	 * Removes all sound files from this class and releases the sound pool
	 */
	public void removeAllSoundFiles(){
		for(int i = 0; i < MAX_SOUNDS; i++){
			soundArr[i] = null;
		}
		// After release the pool can no longer play or load sounds, and this instance still refers
		// to it.
		soundPool.release();
	}
	
}
