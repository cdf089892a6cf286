package sirens.horns.sounds.base;

import android.content.Intent;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import sirens.horns.sounds.GameActivity;
import sirens.horns.sounds.manager.ResourcesManager;
import sirens.horns.sounds.manager.SceneManager.SceneType;

/**
 * Base of every scene. The constructor takes what the scenes use from ResourcesManager and then
 * builds the scene with createScene, before the subclass's own fields are set.
 */
public abstract class BaseScene extends Scene
{
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene()
	{
		// prepareManager must have run already, or every field below is null.
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// This runs inside the superclass constructor, so a subclass's field initialisers and
		// constructor body have not run yet. createScene may use only the fields set above, or
		// values fetched from the managers.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onPause();

	public abstract void onResume();
}
