package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler: called on every frame.
 */
public interface IUpdateHandler {
	/**
	 * No reset method, unlike AndEngine's interface.
	 */
	void onUpdate(float pSecondsElapsed);
}
