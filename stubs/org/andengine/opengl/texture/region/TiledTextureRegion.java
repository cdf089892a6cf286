package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion, made with the size of one tile.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		super(pTileWidth, pTileHeight);
	}
}
