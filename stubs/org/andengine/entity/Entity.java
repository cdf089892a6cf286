/*
 * Draws nothing: colour, alpha, visibility, culling and dispose are only stored. Of the offset
 * centre only the y part is kept, and it is used only for bounds.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Entity (nothing is drawn). Its position is its centre unless the offset
 * centre says otherwise; scale works about the centre; bounds are axis-aligned, in the parent's
 * coordinates.
 */
public class Entity implements IEntity {
	private float mX, mY, mWidth, mHeight;
	private float mScale = 1, mAlpha = 1, mOffsetCenterY = 0.5f;
	private boolean mVisible = true, mCullingEnabled, mDisposed;
	private Color mColor = Color.WHITE;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }

	public void setScale(final float pScale) { mScale = pScale; }

	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public void setColor(final Color pColor) { mColor = pColor; }

	public void setOffsetCenterY(final float pOffsetCenterY) { mOffsetCenterY = pOffsetCenterY; }

	public void setCullingEnabled(final boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }

	public void dispose() { mDisposed = true; }

	/**
	 * An entity that already has a parent is quietly moved here, whereas AndEngine throws when it
	 * is attached a second time.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		((Entity) pEntity).mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** One frame: this entity's modifiers, then, depth first, its children. */
	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(modifier);
		}
		for (final Entity child : new ArrayList<Entity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}

	/** Touch-area callback; an entity takes no touch unless a subclass says so. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** Left, bottom, right and top edges, scaled about the centre. */
	private float[] getBounds() {
		// With height 100 and offsetCenterY 0, the centre lies at y + 50, so the position is the
		// bottom edge.
		final float centerY = mY + (0.5f - mOffsetCenterY) * mHeight;
		final float halfWidth = mWidth * mScale / 2, halfHeight = mHeight * mScale / 2;
		return new float[] { mX - halfWidth, centerY - halfHeight, mX + halfWidth, centerY + halfHeight };
	}

	/**
	 * Only this entity's own bounds and scale are applied, not its parents' transforms or any
	 * rotation as in AndEngine.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] bounds = getBounds();
		return new float[] { (pX - bounds[0]) / mScale, (pY - bounds[1]) / mScale };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = getBounds();
		return bounds[0] <= pX && pX <= bounds[2] && bounds[1] <= pY && pY <= bounds[3];
	}

	/**
	 * Axis-aligned boxes in the parent's coordinates; rotation and parents are not taken into
	 * account.
	 */
	public boolean collidesWith(final Entity pOther) {
		final float[] a = getBounds(), b = pOther.getBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}
}
