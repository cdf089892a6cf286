package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's entity modifiers: runs over its duration from one value to another and
 * calls onModifierFinished once when done. Registered on several entities, it keeps one clock,
 * driven by the first of them, and sets its value on each.
 */
public abstract class EntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;
	private IEntity mClockItem;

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
		if (mClockItem == null)
			mClockItem = pItem;
		final boolean clock = pItem == mClockItem && !mFinished;
		if (clock)
			mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetTime(pItem, mSecondsElapsed);
		if (clock && mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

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
