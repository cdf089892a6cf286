package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITiledTextureRegion: a picture cut into tiles; its size is one tile's.
 */
public interface ITiledTextureRegion extends ITextureRegion {
}
