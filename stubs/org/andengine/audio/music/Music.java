package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: keeps whether it plays, loops and where it stands; nothing is
 * decoded or heard.
 */
public class Music {
	private boolean mPlaying, mLooping;
	private int mPositionMilliseconds;

	public void play() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }

	public void seekTo(final int pMilliseconds) { mPositionMilliseconds = pMilliseconds; }

	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
}
