/*
 * Keeps one eagerly created instance that holds the engine, activity, camera and vertex buffer
 * manager, plus every texture region, the font and the audio the scenes use. prepareManager must
 * run before loadResources and before any scene is built, since both read the fields it sets.
 * loadResources places all images on one 2048 x 2048 atlas at fixed pixel offsets and uploads the
 * atlas once, then creates the font, the click sound and the looping background music. The fields
 * are public, and other classes assign some of them, such as the ad.
 */
package sirens.horns.sounds.manager;

import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import sirens.horns.sounds.GameActivity;

/**
 * Holds the engine, the activity and everything the scenes load: art from assets/gfx, the click
 * and the background music from assets/mfx, the font, the carousel's player and the ad.
 */
public class ResourcesManager
{
	/**
	 * Built when the class loads, so getInstance never returns null; its fields stay null until
	 * prepareManager and loadResources fill them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public Font font;
	public Sound klick;
	public Music pozadinaAudio1;
	// the carousel's player, null until the carousel plays a sound
	public MediaPlayer mp;
	// true once the start screen's ad was shown
	public boolean nivoReklama;
	public InterstitialAd interstitial;

	public ITextureRegion jutro_region, glasaj_region, share_region, moreGamesRegion, startRegion;
	public ITextureRegion dugmeRegion, dugmeHoverRegion, popodne_region, ringtone_region;
	// tiles: 0 pause, 1 stop, 2 play
	public ITiledTextureRegion pauza_btnTextureRegion;
	// one box per sound, in the order of R.raw.menu0x..menu37x
	public List<TextureRegion> columns;

	public void loadResources() throws IOException
	{
		// Asset names below are relative to assets/gfx/ because of this base path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), 2048, 2048);
		jutro_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "jutro.png", 0, 0);
		popodne_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "popodne.png", 0, 480);
		glasaj_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "glasaj.png", 0, 960);
		share_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "share.png", 110, 960);
		moreGamesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "moregames.png", 220, 960);
		ringtone_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "ringtone.png", 330, 960);
		startRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "start.png", 450, 960);
		dugmeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "dugme.png", 610, 960);
		dugmeHoverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "dugme_hover.png", 810, 960);
		// The pause sheet is cut into 3 columns and 1 row.
		pauza_btnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, "pauza.png", 1010, 960, 3, 1);
		columns = new ArrayList<TextureRegion>();
		for (int i = 0; i < 38; i++)
		{
			// Box i comes from box(i+1).png at x = (i % 10) * 200 and y = 1060 + (i / 10) * 200,
			// ten per row: i = 0 is box1.png at (0, 1060), and i = 37 is box38.png at (1400,
			// 1660).
			columns.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "box" + (i + 1) + ".png", (i % 10) * 200, 1060 + (i / 10) * 200));
		}
		// The atlas is uploaded only after every region has been placed on it.
		atlas.load();

		// A 256 x 256 font texture using the default bold typeface at size 32, in red (200, 0, 0).
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, android.graphics.Color.rgb(200, 0, 0));
		font.load();

		klick = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/klick.wav");
		pozadinaAudio1 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/pozadina.wav");
		// Looping keeps the background track running until a scene pauses it.
		pozadinaAudio1.setLooping(true);
	}

	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}
}
