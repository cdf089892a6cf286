package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for AndEngine's TouchEvent: a point in scene coordinates and the motion event it came
 * from.
 */
public class TouchEvent {
	private final float mX, mY;
	private final MotionEvent mMotionEvent;

	public TouchEvent(final float pX, final float pY, final MotionEvent pMotionEvent) {
		mX = pX;
		mY = pY;
		mMotionEvent = pMotionEvent;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public MotionEvent getMotionEvent() { return mMotionEvent; }

	public boolean isActionDown() { return mMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN; }

	public boolean isActionUp() { return mMotionEvent.getActionMasked() == MotionEvent.ACTION_UP; }

	public boolean isActionMove() { return mMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE; }
}
