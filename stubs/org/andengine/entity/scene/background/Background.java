package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Background: a colour behind the scene (nothing is drawn).
 */
public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		mColor = pColor;
	}
}
