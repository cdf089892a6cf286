package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: there is no GL memory to manage.
 */
public class TextureManager {
}
