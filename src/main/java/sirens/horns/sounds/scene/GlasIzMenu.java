/*
 * Shows a rate prompt on a white background, with a rate button and a back button built from the
 * same normal and hover sprite pairs as the other dialog scenes. Both buttons play the klick sound
 * on press and act on release. Both paths, and the back key, end in VrceNazad, which tears the
 * scene down and restarts resourcesManager.mp. Its lifecycle hooks leave audio untouched, so
 * playback is handled only by VrceNazad.
 */
package sirens.horns.sounds.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;

public class GlasIzMenu extends BaseScene{
	private static final String APP_PNAME = "sirens.horns.sounds";

	@Override
	public void createScene() {
		// Registers itself with SceneManager as the current scene before building its content, so
		// this scene installs itself rather than relying on the caller to set it.
		SceneManager.getInstance().setScene(this);
		setBackground(new Background(Color.WHITE));
		Text tekstPoruka = new Text(camera.getCenterX(), camera.getCenterY() + 80, resourcesManager.font, "Click to rate application if you like it!", vbom);
		
		final Sprite prekiniDeLevo = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
		final Sprite prekiniDe = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom)
		{
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())		{
					resourcesManager.klick.play();
					setVisible(false);
					prekiniDeLevo.setVisible(true);
				}
				if(pSceneTouchEvent.isActionUp())		
				{
					try {
						resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					// Runs after the launch attempt whether or not it succeeded, so a rate tap
					// always returns from this scene.
					VrceNazad();
				}
				return true;
			}
		};
		final Sprite nastaviDeDesno = new Sprite(camera.getCenterX() + 160, camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
		final Sprite nastaviDe = new Sprite(camera.getCenterX() + 160, camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom)
		{
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())		{
					resourcesManager.klick.play();
					setVisible(false);
					nastaviDeDesno.setVisible(true);
				}
				
				if(pSceneTouchEvent.isActionUp()){
					VrceNazad();
				}
				
				return true;
			}
		};
		Text tekstPrekini = new Text(camera.getCenterX() - 160, camera.getCenterY() - 70, resourcesManager.font, "rate", vbom);
		Text tekstNastavi = new Text(camera.getCenterX() + 160, camera.getCenterY() - 70, resourcesManager.font, "back", vbom);
		
	
        attachChild(tekstPoruka);
        
		registerTouchArea(prekiniDe);
		registerTouchArea(nastaviDe);
		registerTouchArea(prekiniDeLevo);
		registerTouchArea(nastaviDeDesno);
		
		attachChild(prekiniDe);
		attachChild(nastaviDe);
		
		// hover variants stay hidden until their button is pressed
		attachChild(prekiniDeLevo);
		attachChild(nastaviDeDesno);
		prekiniDeLevo.setVisible(false);
		nastaviDeDesno.setVisible(false);

		attachChild(tekstPrekini);
		attachChild(tekstNastavi);
		
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	/**
	 * First asks SceneManager to drop the GlasajMenu scene, then detaches and disposes this scene.
	 * Finally it restarts resourcesManager.mp, but only when that player exists, so a null player
	 * skips the restart without failing.
	 */
	void VrceNazad()
	{
		SceneManager.getInstance().disposeGlasajMenuScene();
		disposeScene();
		if(resourcesManager.mp != null)
		{
			resourcesManager.mp.start();
			Log.d("VrceNazad()", "Pusta jopet");
		}
	}
	
	@Override
	public void onBackKeyPressed() {
		VrceNazad();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		 return SceneManager.SceneType.SCENE_GlasajMenu;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

	/**
	 * Pause and resume are left empty, so this scene neither pauses nor resumes pozadinaAudio1 or
	 * mp on lifecycle changes.
	 */
	@Override
	public void onPause() {
	}

	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
	}

	@Override
	public void onResume() {
	}
}
