/*
 * Pause overlay: it sets a black background, removes the camera HUD and shows a "Pause..." label
 * over two buttons. Each button is a normal sprite with a hover sprite that is shown only while
 * pressed. The left button, on release, restarts the background track if needed, resets the camera
 * and loads level scene 1. The right button and the back key both go through VrceNazad, which
 * disposes the overlay through SceneManager and on itself. It then restarts resourcesManager.mp if
 * that player exists.
 */
package sirens.horns.sounds.scene;

import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;
import sirens.horns.sounds.manager.SceneManager.SceneType;

public class PauzaScene extends BaseScene
{

	@Override
	public void createScene()
	{
	        // Marks this overlay as the active scene in SceneManager before its children are
	        // built.
	        SceneManager.getInstance().setScene(this);
                        setBackground(new Background(Color.BLACK));
                        // Clears the HUD so no game controls show over the pause screen.
                        camera.setHUD(null);
                        
		Text tekstPauza = new Text(camera.getCenterX() , camera.getCenterY()+80, resourcesManager.font, "Pause...", vbom);
		
		final Sprite prekiniDeLevo  	= new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		Sprite prekiniDe 				=  		new Sprite(camera.getCenterX()-160,  camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
			 
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                // On press, play the click and swap in the hover image; the release branch
	                // below acts on the choice.
	                if(pSceneTouchEvent.isActionDown()) {
	                	resourcesManager.klick.play();
	                    this.setVisible(false);
	                    prekiniDeLevo.setVisible(true);
	                }
	                if(pSceneTouchEvent.isActionUp()) {
	                	try {
	                		if ((!resourcesManager.pozadinaAudio1.isPlaying())){        				
	                			resourcesManager.pozadinaAudio1.play(); 
	                			Log.d("prekiniDe", "Playujuling li mjuzik");
	                			}
	     			 		// Stops the camera from following any entity and recenters it at a
	     			 		// fixed point before the level loads.
	     			 		camera.setChaseEntity(null);
	    					camera.setCenter(400, 240);
	                		// loadNivoScene declares IOException; a failure is only printed and
	                		// the overlay stays up.
	                		SceneManager.getInstance().loadNivoScene(1);
	    				} catch (IOException e) {
	    					e.printStackTrace();
	    				}
	                }
		  
				// Every event on this sprite is consumed, not only press and release.
				return true;
	        }
		 };
		 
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
             	        // Release on the right button resumes play through VrceNazad, the same
             	        // path as the back key.
             	        VrceNazad();              
                }

				return true;
        }
    
	 };
     
		// Labels sit 10 px above the centers of their buttons (−70 against −80).
		Text tekstPrekini = new Text(camera.getCenterX() -160, camera.getCenterY() -70, resourcesManager.font, "qiut", vbom);
		Text tekstNastavi = new Text(camera.getCenterX() +160, camera.getCenterY()-70, resourcesManager.font, "back", vbom);

		 attachChild(tekstPauza);
		 registerTouchArea(prekiniDe);
		 registerTouchArea(nastaviDe);
         registerTouchArea(prekiniDeLevo);
         registerTouchArea(nastaviDeDesno);
         attachChild(prekiniDe);
         attachChild(nastaviDe);
         attachChild(prekiniDeLevo);
         attachChild(nastaviDeDesno);
         
         prekiniDeLevo.setVisible(false);
         nastaviDeDesno.setVisible(false);
		 attachChild(tekstPrekini);
		 attachChild(tekstNastavi);
         // Binds touches on ACTION_DOWN, so the release still reaches the normal sprite after it
         // has hidden itself.
         setTouchAreaBindingOnActionDownEnabled(true);
         
	}
 
        void VrceNazad(){
        	// SceneManager is told first, then this scene detaches and disposes itself. Only after
        	// that is the stored player restarted, and only when it is non-null.
        	SceneManager.getInstance().disposePauzaScene();
             
        	disposeScene();
        	
        	if(resourcesManager.mp!=null){
        		resourcesManager.mp.start();
        		Log.d("VrceNazad()", "Pusta jopet");
        	}
        }
        
	@Override
	public void onBackKeyPressed()
        {
                Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
                // The back key acts exactly like the right button.
                VrceNazad();
        }
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_PAUZA;
	}
	
	@Override
	public void onResume() {
	}
 
	@Override
	public void onPause() {
	}
 
	@Override
	public void disposeScene() {
        // Detaches from the parent before releasing resources.
        detachSelf();
        dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
