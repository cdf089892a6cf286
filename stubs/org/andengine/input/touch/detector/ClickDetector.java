package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's ClickDetector: a down followed by an up within 200 ms, by the motion
 * events' times, is a click at the up's point.
 */
public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private long mDownTimeMilliseconds = -1;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final long time = pSceneTouchEvent.getMotionEvent().getEventTime();
		if (pSceneTouchEvent.isActionDown())
			mDownTimeMilliseconds = time;
		else if (pSceneTouchEvent.isActionUp()) {
			final boolean click = mDownTimeMilliseconds >= 0
					&& time - mDownTimeMilliseconds <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
			mDownTimeMilliseconds = -1;
			if (click)
				mClickDetectorListener.onClick(this, 0, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return click;
		}
		return true;
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
