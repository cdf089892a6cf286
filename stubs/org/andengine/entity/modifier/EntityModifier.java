package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's entity modifiers: runs over its duration from one value to another and
 * calls onModifierFinished once when done. Every update advances its clock, whichever entity runs
 * it, so a second entity is given a deepCopy.
 */
public abstract class EntityModifier {
	private final float mDuration;
	protected final float mFromValue, mToValue;
	protected final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	public float getDuration() {
		return mDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished)
			return;
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetTime(pItem, mSecondsElapsed);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	public abstract EntityModifier deepCopy();

	/** Sets the value that belongs to the given time on the item. */
	protected void onSetTime(final IEntity pItem, final float pSecondsElapsed) {
		final float percentage = mEaseFunction == null ? pSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(pSecondsElapsed, mDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
	}

	protected void onSetValue(final IEntity pItem, final float pValue) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
