/*
 * Shows a white prompt scene with a message and two buttons, one that opens a store search and one
 * that closes the scene. Each button is a pair of sprites at the same spot: the normal sprite
 * handles all touches and swaps itself for a hidden hover sprite while the finger is down. The
 * right button and the back key both hand disposal to SceneManager. The right button also restarts
 * the shared background track on the way out. onResume and onPause start and pause that same
 * track.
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
import sirens.horns.sounds.manager.SceneManager.SceneType;

public class MoreGames extends BaseScene
{

	@Override
	public void createScene()
	{
	        // Registers this instance as the active scene with SceneManager; onBackKeyPressed
	        // later logs whatever getCurrentScene returns.
	        SceneManager.getInstance().setScene(this);
                        setBackground(new Background(Color.WHITE));
                        
		Text tekstPoruka = new Text(camera.getCenterX() , camera.getCenterY()+80, resourcesManager.font, "Click to discover more apps!", vbom);
		
		// Hover image for the left button, at the same coordinates as the normal sprite; it starts
		// hidden and is only shown between press and release.
		final Sprite prekiniDeLevo  	= new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		Sprite prekiniDe 				=  		new Sprite(camera.getCenterX()-160,  camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
			 
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                // On press, play the click and show the hover image in place of the normal
	                // one; press and release both arrive here, and the release branch below
	                // restores the normal look.
	                if(pSceneTouchEvent.isActionDown()) {
	                    resourcesManager.klick.play();
	                    this.setVisible(false);
	                    prekiniDeLevo.setVisible(true);
	                }
	                if(pSceneTouchEvent.isActionUp()) {
	                    // back to the normal look, then open the publisher's page in the store
	                    this.setVisible(true);
	                    prekiniDeLevo.setVisible(false);
	                    try {
	                    	// Sends ACTION_VIEW with a market: URI; if no installed app handles
	                    	// that scheme, startActivity throws ActivityNotFoundException, which
	                    	// is only printed, so the scene stays open.
	                    	resourcesManager.activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
	                    			Uri.parse("market://search?q=pub:Sample Apps")));
	                    } catch (ActivityNotFoundException e) {
	                    	e.printStackTrace();
	                    }
	                }
					// Returns true for every action, including moves, so the touch is always
					// treated as handled here.
					return true;
	        }
		 };
		 
        // Hover image for the right button, handled the same way as the left one.
        final Sprite nastaviDeDesno = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
        Sprite nastaviDe =  new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
 
        @Override
        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
		    			resourcesManager.klick.play();
                    this.setVisible(false);
                    nastaviDeDesno.setVisible(true);
                }
                if(pSceneTouchEvent.isActionUp()) {
			    		// The background track is started only if it is not already playing, and
			    		// then SceneManager tears this scene down.
			    		if ((!resourcesManager.pozadinaAudio1.isPlaying()))
			    		{resourcesManager.pozadinaAudio1.play();}
                        SceneManager.getInstance().disposeMoreGamesScene();
                }
				return true;
        }
    
	 };
     
		Text tekstPrekini = new Text(camera.getCenterX() -160, camera.getCenterY() -70, resourcesManager.font, "ok", vbom);
		Text tekstNastavi = new Text(camera.getCenterX() +160, camera.getCenterY()-70, resourcesManager.font, "cancel", vbom);

		 attachChild(tekstPoruka);
		 // The hover sprites are registered too, but they keep the default Sprite touch handler,
		 // so only the two anonymous sprites react.
		 registerTouchArea(prekiniDe);
		 registerTouchArea(nastaviDe);
         registerTouchArea(prekiniDeLevo);
         registerTouchArea(nastaviDeDesno);
         // Children draw in attach order, so the hover sprites, attached after the normal ones,
         // cover them when made visible.
         attachChild(prekiniDe);
         attachChild(nastaviDe);
         attachChild(prekiniDeLevo);
         attachChild(nastaviDeDesno);
         
         prekiniDeLevo.setVisible(false);
         nastaviDeDesno.setVisible(false);
		 attachChild(tekstPrekini);
		 attachChild(tekstNastavi);
         // With binding on ACTION_DOWN, AndEngine sends later move and up events to the area that
         // got the press. The release therefore still reaches the normal sprite even after it hid
         // itself or the finger slid off.
         setTouchAreaBindingOnActionDownEnabled(true);
         
	}
 
	@Override
	public void onBackKeyPressed()
        {
                Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
                // The back key closes the scene exactly like the right button, but without
                // restarting the background track.
                SceneManager.getInstance().disposeMoreGamesScene();
        }
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_MoreGames;
	}
	
	@Override
	public void onResume() {
			// Resumes the shared background track only when it is stopped.
			if ((!resourcesManager.pozadinaAudio1.isPlaying()))
			{
			resourcesManager.pozadinaAudio1.play();
			}	
	}
 
	@Override
	public void onPause() {
         if (resourcesManager.pozadinaAudio1.isPlaying())
         {resourcesManager.pozadinaAudio1.pause();}
	}
 
	@Override
	public void disposeScene() {
		// Removes the scene from its parent before releasing its resources.
		detachSelf();
		dispose();
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
