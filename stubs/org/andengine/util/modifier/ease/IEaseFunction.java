package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's IEaseFunction: the share of the way done after the given time.
 */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
