package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundManager: no sound effect is heard, so there is none to pause.
 */
public class SoundManager {
	public void onPause() {
	}
}
