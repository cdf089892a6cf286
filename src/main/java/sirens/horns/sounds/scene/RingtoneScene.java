/*
 * Shows a white prompt that names the carousel's selected sound, with a set button and a back
 * button; each button is a normal sprite plus a hover sprite at the same spot, and the hover
 * sprite is swapped in on touch down. The scene makes itself current while it is being built,
 * because SceneManager only constructs it. Releasing set writes the raw sound into the media store
 * and makes it the default ringtone before closing; releasing back, or pressing the back key, only
 * closes.
 */
package sirens.horns.sounds.scene;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;

/**
 * Ringtone prompt for the carousel's selected sound: "set" makes it the phone's default ringtone,
 * and both buttons return to the carousel and resume its sound. The sound's raw id and title come
 * from SceneManager, since createScene runs before this class's fields are set.
 */
public class RingtoneScene extends BaseScene{

	@Override
	public void createScene() {
		SceneManager.getInstance().setScene(this);
		setBackground(new Background(Color.WHITE));
		// With the 800 x 480 camera centred at (400, 240), the message sits at (400, 320) and the
		// buttons at (240, 160) and (560, 160).
		Text tekstPoruka = new Text(camera.getCenterX(), camera.getCenterY() + 80, resourcesManager.font, "Set " + SceneManager.getInstance().NazivRinga + " as ringtone?", vbom);
		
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
				// The action runs on release, after the hover image has been shown on press.
				if(pSceneTouchEvent.isActionUp())		
				{
					// The id and title are read from SceneManager at release time, not captured
					// when the scene was built.
					PostaviRingtone(SceneManager.getInstance().ZaRingtonepuni, SceneManager.getInstance().NazivRinga);
					VrceNazad();
				}
				// Returning true marks the touch as handled for both down and up.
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
		Text tekstPrekini = new Text(camera.getCenterX() - 160, camera.getCenterY() - 70, resourcesManager.font, "set", vbom);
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
		
		// With binding on, the move and up events after a press go to the area that received the
		// down, so releasing off the button still triggers it.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	/**
	 * Adds the raw sound to the media store as a ringtone, copies its bytes there and makes it the
	 * default ringtone.
	 */
	void PostaviRingtone(int ZaRingtonepuni, String NazivRinga)
	{
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, NazivRinga);
			values.put(MediaStore.MediaColumns.TITLE, NazivRinga);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
			values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
			ContentResolver resolver = activity.getContentResolver();
			// The returned uri is both where the bytes are written and what becomes the default
			// ringtone.
			Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			InputStream in = activity.getResources().openRawResource(ZaRingtonepuni);
			OutputStream out = resolver.openOutputStream(uri);
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns no more bytes; a 10000-byte sound is
			// written as 4096, 4096 and 1808 bytes.
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
			out.close();
			in.close();
			RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * As GlasIzMenu: the manager returns to the carousel, the scene disposes itself and the
	 * carousel's player resumes if it exists.
	 */
	void VrceNazad()
	{
		// The manager makes the carousel current before disposeScene runs, so the engine is not
		// left showing a disposed scene.
		SceneManager.getInstance().disposeRingtoneScene();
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
		 return SceneManager.SceneType.SCENE_RINGTONE;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	/**
	 * The prompt holds no playback of its own to stop or restore.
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
