package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound: a sound effect that is played and not heard.
 */
public class Sound {
	public void play() {
	}
}
