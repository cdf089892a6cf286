package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: what a modifier, a camera or a detach needs of an entity.
 */
public interface IEntity {
	float getX();

	float getY();

	void setAlpha(float pAlpha);

	void setScale(float pScale);
}
