package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's Camera: the part of the scene in view, from its lower left corner, and
 * the entity it chases.
 */
public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }

	public float getYMin() { return mYMin; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getCenterX() { return mXMin + mWidth / 2; }

	public float getCenterY() { return mYMin + mHeight / 2; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	/** Moves to the chased entity, if any. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null)
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
	}
}
