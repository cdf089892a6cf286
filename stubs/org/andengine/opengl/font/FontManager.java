package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: there are no font textures to manage.
 */
public class FontManager {
}
