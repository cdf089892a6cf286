package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager.
 */
public class MusicManager {
}
