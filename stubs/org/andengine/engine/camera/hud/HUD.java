package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD: a scene fixed to the camera.
 */
public class HUD extends Scene {
}
