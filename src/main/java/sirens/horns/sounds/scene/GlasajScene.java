/*
 * Shows the same rate prompt as the menu variant, but hands every exit to
 * SceneManager.disposeGlasajScene instead of disposing itself. The rate button tries to open the
 * market page for APP_PNAME, and the back button restarts the background track pozadinaAudio1 if
 * it is silent. Each button shows its hover sprite on press and acts on release. The pause and
 * resume hooks keep pozadinaAudio1 in step with the activity lifecycle.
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

public class GlasajScene extends BaseScene{
	private static final String APP_PNAME = "sirens.horns.sounds";

	@Override
	public void createScene() {
		// Makes itself SceneManager's current scene before any children are built, so later calls
		// that read the current scene see this one.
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
					// Unlike the back button, the rate path does not restart pozadinaAudio1 before
					// closing, since the user is being sent to another app.
					SceneManager.getInstance().disposeGlasajScene();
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
					// The back button restarts the background track only if it is silent, and does
					// so before the scene is torn down, so no second play call overlaps a running
					// track.
					if(!resourcesManager.pozadinaAudio1.isPlaying())
		    			resourcesManager.pozadinaAudio1.play();
					
					SceneManager.getInstance().disposeGlasajScene();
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
	
	@Override
	public void onBackKeyPressed() {
		// Logs the scene SceneManager currently holds, then disposes this scene. Unlike the
		// on-screen back button, this path does not restart pozadinaAudio1.
		Log.d("onBackKeyPressed()", SceneManager.getInstance().getCurrentScene() + ";");
		SceneManager.getInstance().disposeGlasajScene();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		 return SceneManager.SceneType.SCENE_Glasaj;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

	@Override
	public void onPause() {
		// Pauses the shared track only while it is playing, and onResume below restarts it only
		// while it is silent, so the two hooks never repeat a state change.
		if(resourcesManager.pozadinaAudio1.isPlaying())
			resourcesManager.pozadinaAudio1.pause();
	}

	@Override
	public void disposeScene() {
		// Detaches before disposing, so the scene leaves its parent's tree before its resources
		// are released.
		detachSelf();
		dispose();
	}

	@Override
	public void onResume() {
		if(!resourcesManager.pozadinaAudio1.isPlaying())
			resourcesManager.pozadinaAudio1.play();
	}
}
