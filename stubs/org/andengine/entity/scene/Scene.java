package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene. A touch goes to its touch areas that contain it, last registered
 * first, until one takes it, then to the scene touch listener. With the bindings on, whatever took
 * the down (or, for touch areas, a move) gets the following events up to the up.
 */
public class Scene extends Entity {
	/**
	 * The background and its switch are only stored; nothing is drawn, and there are no child
	 * scenes to pass touches to.
	 */
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled, mOnSceneTouchListenerBound;
	private Entity mBoundTouchArea;

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	/** A touch in scene coordinates; true when something took it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean down = pSceneTouchEvent.isActionDown(), up = pSceneTouchEvent.isActionUp();
		if (!down && mOnSceneTouchListenerBound) {
			mOnSceneTouchListenerBound = !up;
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		if (!down && mBoundTouchArea != null) {
			final Entity boundTouchArea = mBoundTouchArea;
			if (up)
				mBoundTouchArea = null;
			return onAreaTouchEvent(boundTouchArea, pSceneTouchEvent);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Entity touchArea = mTouchAreas.get(i);
			// The hit test uses Entity.contains, so it works on unrotated boxes and ignores where
			// the area's parents are.
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
				if ((down && mTouchAreaBindingOnActionDownEnabled)
						|| (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled))
					mBoundTouchArea = touchArea;
				return true;
			}
		}
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
			mOnSceneTouchListenerBound = down && mOnSceneTouchListenerBindingOnActionDownEnabled;
			return true;
		}
		return false;
	}

	private static boolean onAreaTouchEvent(final Entity pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(),
				pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
