/*
 * Configures the engine for a fixed landscape 800 x 480 camera, fills the shared ResourcesManager
 * and sends an interstitial ad request, then asks SceneManager for the start screen and returns it
 * as the first scene. After start-up, every back key, pause, resume and activity result is passed
 * on to whatever scene SceneManager last made current, so each scene decides what they do.
 */
package sirens.horns.sounds;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import sirens.horns.sounds.manager.ResourcesManager;
import sirens.horns.sounds.manager.SceneManager;

/**
 * The launcher: an 800 x 480 landscape game that loads every resource and the ad, opens on the
 * start screen and hands the back key, pause, resume and activity results to the current scene.
 */
public class GameActivity extends SimpleBaseGameActivity
{
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen; the ratio policy scales the 800 x 480 view to
		// the display while keeping its 5:3 shape.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() throws IOException
	{
		// prepareManager has to come first: loadResources reads the engine and activity from the
		// manager, and every scene constructor copies these fields.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.loadAd(new AdRequest.Builder().build());
		// Scenes take the ad from the manager; nothing here waits for it to finish loading.
		ResourcesManager.getInstance().interstitial = interstitial;
	}

	@Override
	protected Scene onCreateScene()
	{
		try {
			SceneManager.getInstance().loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return SceneManager.getInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true consumes the key, so the activity's default back handling does not
			// run and only the scene reacts.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		SceneManager.getInstance().getCurrentScene().onActivityResult(requestCode, resultCode, data);
	}
}
