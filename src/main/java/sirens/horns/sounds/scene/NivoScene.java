/*
 * Builds the entry screen: a sprite background, three corner buttons, and a start button with a
 * label that fades in. The corner buttons open the vote scene, an Android share chooser and the
 * more-games scene. Pressing start sets gasi, stops and rewinds the music, and shrinks and fades
 * the button. It then removes the button and asks SceneManager for the menu scene. In parallel,
 * showInterstitial tries to show the shared interstitial ad and, while it is not loaded, retries
 * every 1.5 s through ProveravaReklamu until it is shown or gasi becomes true.
 */
package sirens.horns.sounds.scene;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;
import sirens.horns.sounds.manager.SceneManager.SceneType;

public class NivoScene extends BaseScene
{
	/**
	 * Label over the start button; PraviStartBalon creates it, and Gasi and BriseBalon animate and
	 * detach it.
	 */
	Text startText;
	/**
	 * False until start is pressed; once true, the start sprite stops consuming touches and
	 * pending ad retries do nothing.
	 */
	private boolean gasi;
	
	@Override
	public void createScene()
	{ 
	    // Reset on each build so the start button and the ad retry loop are live again.
	    gasi = false;
		    // Add Background MAIN
		    setBackground(new Background(Color.WHITE));
	        // Replaces the plain white background just set with a sprite background centered on
	        // the camera.
	        setBackground(new SpriteBackground(new Sprite(camera.getWidth() / 2 , camera.getHeight() / 2 ,resourcesManager.jutro_region, vbom)));
		    
		    final Sprite glasaj = new Sprite(60,  20, resourcesManager.glasaj_region, vbom) {
		        @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		                // Reacts only to a press while the engine runs; every other event is still
		                // consumed by the final return true.
		                if(pSceneTouchEvent.isActionDown() && engine.isRunning()) {
		                	
		            		resourcesManager.klick.play();
                            SceneManager.getInstance().createGlasajScene();
		                    return true;
		                }
				return true;
		        }
		    };
		    // An offset center Y of 0 puts the anchor on the sprite's bottom edge, so y = 20 is
		    // where its bottom sits.
		    glasaj.setOffsetCenterY(0);
		    glasaj.setVisible(true);
			// Culling skips drawing the sprite when it lies outside the camera view.
			glasaj.setCullingEnabled(true);
	        registerTouchArea(glasaj);
			attachChild(glasaj);
			
			
			// Placed 60 px in from the right edge, with its bottom 100 px below the top because of
			// the zero center offset.
			final Sprite share = new Sprite( camera.getWidth() - 60,  camera.getHeight() - 100, resourcesManager.share_region, vbom) {
		        @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		                if(pSceneTouchEvent.isActionDown() && engine.isRunning()) {
		                	
		            		resourcesManager.klick.play();
		                	
			                    // Plain-text ACTION_SEND carrying the app's store link and a
			                    // subject line. Wrapping it in createChooser makes the user pick a
			                    // target each time.
			                    Intent sendIntent = new Intent();
			                    sendIntent.setAction(Intent.ACTION_SEND);
			                    sendIntent.setType("text/plain");
			                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=sirens.horns.sounds");
			                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
			                resourcesManager.activity.startActivity(Intent.createChooser(sendIntent, "Share"));
		                    return true;

		                }
				return true; 
		        }
		    };
		    share.setOffsetCenterY(0);
			share.setCullingEnabled(true);
	        registerTouchArea(share);
			attachChild(share);
			
			
			//Ovo je za moreGames dugme
		    final Sprite moreGames = new Sprite(60,  camera.getHeight() - 100, resourcesManager.moreGamesRegion, vbom) {
		        @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		                if(pSceneTouchEvent.isActionDown() && engine.isRunning()) {
		                	
		            		resourcesManager.klick.play();
                            SceneManager.getInstance().createMoreGamesScene();
		                    return true;
		                 }
				return true;
		        }
		    };
		    moreGames.setOffsetCenterY(0);
		    moreGames.setVisible(true);
			moreGames.setCullingEnabled(true);
	        registerTouchArea(moreGames);
			attachChild(moreGames);
		    
		     // The start button is added after the corner buttons, so it draws above them.
		     PraviStartBalon();
			 
	   	// Makes the first ad attempt; retries go on from there.
	   	showInterstitial();
	}
    // retries showing the interstitial until it is loaded or the start button was pressed
    private void ProveravaReklamu(){
        // Each call schedules one check 1.5 s later, and the handler unregisters itself when it
        // fires. If the ad is still not loaded, showInterstitial calls back here, so checks land
        // at 1.5 s, 3.0 s and so on until the ad shows or gasi is set.
        engine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
           public void onTimePassed(final TimerHandler pTimerHandler) {
              engine.unregisterUpdateHandler(pTimerHandler);
              Log.d("ProveravaReklamu()", gasi+"");
              if ((gasi==false)){showInterstitial();}
              
           }
        }));
}
    
	private void PraviStartBalon() {

	    // Start button placed 280 px right of and 180 px below the camera center.
	    Sprite start = new Sprite(camera.getWidth()/2+280,camera.getHeight()/2-180,resourcesManager.startRegion,vbom){
	    	
	    	   @Override
	   	   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	   	   			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	       // once pressed, the button no longer consumes touches
	    	       if (!gasi){
	    	       // gasi is set before anything else, so further taps during the shrink animation
	    	       // fall into the return false branch.
	    	       if ((pSceneTouchEvent.isActionDown() && resourcesManager.engine.isRunning())) {   	 
	    	    	   
	    	    	   gasi=true;
	   		 			resourcesManager.klick.play();
	   		 			// prekid pesme u pozadini
	   	                if (resourcesManager.pozadinaAudio1.isPlaying())
	   		    		{

	   		    				// Pausing and then seeking to 0 makes the next play, for example
	   		    				// from onResume, start the track from the beginning.
	   		    				resourcesManager.pozadinaAudio1.pause();
	   		    				resourcesManager.pozadinaAudio1.seekTo(0);
	            
	   		    		}
	   		 			
	   		 			Gasi(this);
	    	       }
	   		 // While start has not yet been pressed, every touch on it is consumed, even ones that
	   		 // do not trigger it.
	   		 return true;
	    	       }
	   			return false;
	   		}

	    };
	    start.setVisible(true);
		start.detachSelf();
		start.setCullingEnabled(true);
		attachChild(start);
		registerTouchArea(start);
	    
	    // The label uses the sprite's coordinates, and both are centered by default, so the text
	    // sits on the button.
	    startText = new Text(start.getX(), start.getY(), resourcesManager.font, "start", vbom);
	    startText.setVisible(true);
	    attachChild(startText);

	    
	    // The button starts invisible and the modifier fades alpha from 0 to 1 over 0.55 s.
	    start.setAlpha(0);

		AlphaModifier am = new AlphaModifier(0.55f, 0, 1)
		 {
		  @Override 
		  protected void onModifierFinished(IEntity pItem) 
		  {
		   super.onModifierFinished(pItem); 
		  } 
		 };
		 start.registerEntityModifier(am) ;
		 // The label gets its own deep copy, so each entity tracks its own progress through the
		 // fade.
		 startText.registerEntityModifier(am.deepCopy());
	}
	
	private void showInterstitial() {
 		// nivoReklama works as a shown-once flag shared through resourcesManager; below Honeycomb
 		// nothing is attempted and no retries are scheduled.
 		if ((resourcesManager.nivoReklama==false) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)){
			// The ad is checked and shown on the UI thread. Any Throwable is printed rather than
			// thrown, so a failed attempt ends the retry chain quietly.
			activity.runOnUiThread(new Runnable() {	
		         public void run() {	
		             try {
		            	 if((resourcesManager.interstitial!=null) && (resourcesManager.interstitial.isLoaded())){
		            		 resourcesManager.interstitial.show();
		            		 resourcesManager.nivoReklama=true;
		            		 }
		            		else {ProveravaReklamu();}
		            	 		}
		                 catch (Throwable e) {
		                 	e.printStackTrace();
		                 }	
		                 
		         	}
			
			});
		}
	}
	
	/**
	 * Exit variant: it ignores nivoReklama and never retries, so the ad appears only if it is
	 * loaded at that moment.
	 */
	private void showInterstitialNaIzlazu() {
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			activity.runOnUiThread(new Runnable() {	
		         public void run() {	
		             try {
		            	 if((resourcesManager.interstitial!=null) && (resourcesManager.interstitial.isLoaded())){
		            		 resourcesManager.interstitial.show();
		            		 }
		            	 		}
		                 catch (Throwable e) {
		                 	e.printStackTrace();
		                 }	
		                 
		         	}
			
			});
		}
	}
	

	private void Gasi(final Sprite balun)
	{
		
		// Drops the running fade-in so it does not fight the fade-out below.
		balun.clearEntityModifiers();
        // Over 0.55 s the sprite scales from 1 to 0.12 with back-in easing while alpha goes from 1
        // to 0. The two modifiers run in parallel.
        final ScaleModifier s = new ScaleModifier(0.55f, 1, 0.12f, EaseBackIn.getInstance());
        final AlphaModifier am = new AlphaModifier(0.55f, 1, 0);
        ParallelEntityModifier pem = new ParallelEntityModifier(s,am)
        {
         @Override 
         protected void onModifierFinished(IEntity pItem) 
         {
          super.onModifierFinished(pItem); 
          // When the animation ends, the button and label are queued for removal and the menu
          // scene is requested.
          BriseBalon(balun);
          SceneManager.getInstance().createMenuScene();
         }
        };
        
        balun.registerEntityModifier(pem);
        // The label gets a deep copy so both shrink and fade in step, each with its own progress.
        startText.registerEntityModifier(pem.deepCopy());
		
	}
	
	 private void BriseBalon(final IEntity entitys) {
	   	   // Detaching is posted to the update thread so the child list is not changed while the
	   	   // engine is still iterating it in the update that fired the modifier callback.
	   	   resourcesManager.activity.runOnUpdateThread(new Runnable() {
	   		   @Override
	   		    public void run() {
	   			detachChild(entitys);
	   			detachChild(startText);
	   		   }
	   		 });
	   }

	
	@Override
	public void onBackKeyPressed()
	{
		Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
		// Tries the exit ad first, then moves to the game-over scene whether or not the ad was
		// shown.
		showInterstitialNaIzlazu();
		SceneManager.getInstance().createGameOverScene();
	}
	
	@Override
	public SceneType getSceneType()
	{	
		return SceneType.SCENE_Nivo;
	}
	
	@Override
	public void onResume() {	
        // Restarts the background track only if it is stopped.
        if ((!resourcesManager.pozadinaAudio1.isPlaying()))
        {
        	
        	resourcesManager.pozadinaAudio1.play();
		}
		
	}
	
	@Override
	public void onPause() {

            // Pauses the track without rewinding, so onResume carries on from the same point.
            if (resourcesManager.pozadinaAudio1.isPlaying())
            {resourcesManager.pozadinaAudio1.pause();}

	}
	
	@Override
	public void disposeScene()
	{
      // Releases resources without detaching first, unlike the other scenes here, which call
      // detachSelf before dispose.
      dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
