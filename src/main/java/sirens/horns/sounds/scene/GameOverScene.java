/*
 * Shows a quit confirmation with two image buttons: the left one ends the process, and the right
 * one asks SceneManager to dispose the game-over scene. Each button is a pair of sprites at the
 * same spot, and a press swaps the normal sprite for its hover twin. The release then runs the
 * action. The pause and resume hooks stop and restart the shared background track pozadinaAudio1.
 */
package sirens.horns.sounds.scene;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;

public class GameOverScene extends BaseScene{
	
	@Override
	public void createScene() {
		
		// The message sits 80 units above the camera center and the buttons 80 below it, 160 to
		// each side; with a center of (400, 240), the buttons land at (240, 160) and (560, 160).
		Text tekstPoruka = new Text(camera.getCenterX(), camera.getCenterY() + 80, resourcesManager.font, "Would you like to quit the game?", vbom);
		
		final Sprite prekiniDeLevo = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeHoverRegion, vbom);
		final Sprite prekiniDe = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, resourcesManager.dugmeRegion, vbom)
		{
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The swap is one-way, because nothing in this scene makes the normal sprite
				// visible again.
				if(pSceneTouchEvent.isActionDown())		{
					setVisible(false);
					prekiniDeLevo.setVisible(true);
				}
				// Release ends the whole process at once, without disposing this scene or going
				// through SceneManager.
				if(pSceneTouchEvent.isActionUp())		
					System.exit(0);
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
					setVisible(false);
					nastaviDeDesno.setVisible(true);
				}
				
				// Release leaves the teardown to SceneManager; this handler never calls
				// disposeScene itself.
				if(pSceneTouchEvent.isActionUp()){
					SceneManager.getInstance().disposeGameOverScene();
				}
				
				return true;
			}
		};
		Text tekstPrekini = new Text(camera.getCenterX() - 160, camera.getCenterY() - 70, resourcesManager.font, "quit", vbom);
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
		
		// With binding on, the move and up events of a touch go to the area that received its
		// down, so the release still reaches the button that hid itself on press.
		setTouchAreaBindingOnActionDownEnabled(true);
		setBackgroundEnabled(true);
	}
	
	@Override
	public void onBackKeyPressed() {
		// Detaches and frees this scene first, then lets SceneManager run its own game-over
		// teardown.
		disposeScene();
		SceneManager.getInstance().disposeGameOverScene();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		 return SceneManager.SceneType.SCENE_GAME_OVER;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

	@Override
	public void onPause() {
		// The isPlaying checks stop pause or play from being called on a track that is already in
		// that state.
		if(resourcesManager.pozadinaAudio1.isPlaying())
			resourcesManager.pozadinaAudio1.pause();
	}

	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
	}

	@Override
	public void onResume() {
		if(!resourcesManager.pozadinaAudio1.isPlaying())
			resourcesManager.pozadinaAudio1.play();
	}
}
