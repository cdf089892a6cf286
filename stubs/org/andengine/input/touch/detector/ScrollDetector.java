package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's ScrollDetector: after a down, a move of more than 10 px starts a scroll,
 * each later move reports the distance from the last one, and the up ends the scroll.
 */
public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mTriggering;
	private float mLastX, mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	/**
	 * A cancel does not end a scroll here, unlike AndEngine, which treats it as an up; every event
	 * is taken, whatever its finger, and is reported as pointer 0.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final float x = getX(pTouchEvent), y = getY(pTouchEvent);
		final float distanceX = x - mLastX, distanceY = y - mLastY;
		if (pTouchEvent.isActionDown())
			mTriggering = false;
		else if (pTouchEvent.isActionMove()) {
			if (mTriggering)
				mScrollDetectorListener.onScroll(this, 0, distanceX, distanceY);
			else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE
					|| Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, 0, distanceX, distanceY);
			} else
				return true;
		} else if (pTouchEvent.isActionUp() && mTriggering) {
			mTriggering = false;
			mScrollDetectorListener.onScrollFinished(this, 0, distanceX, distanceY);
		}
		mLastX = x;
		mLastY = y;
		return true;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
