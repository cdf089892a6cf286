/*
 * A horizontal carousel of sound boxes, one per texture in resourcesManager.columns, drawn over a
 * sprite background. Dragging moves a hidden center point that the camera chases. Whichever box
 * overlaps that point becomes the selected one: it is scaled up, its title is shown above it, and
 * its sound plays through the MediaPlayer shared in resourcesManager.mp. HUD buttons are placed
 * relative to the center point after every scroll. Tapping the selected box, or using the start
 * and stop buttons, switches between looping and one-shot playback through the shared samoJednom
 * flag.
 */
package sirens.horns.sounds.scene;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;

import sirens.horns.sounds.R;
import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.manager.SceneManager;

/**
 * Every scene touch is forwarded to both a click detector and a scroll detector, and this scene is
 * the listener for both.
 */
public class MenuScrollerActivity1 extends BaseScene implements IOnSceneTouchListener,
		ClickDetector.IClickDetectorListener, ScrollDetector.IScrollDetectorListener {

	private ClickDetector mClickDetector;
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * The 1-based number of the selected box. It stays -1 until the first box update selects item
	 * 1, and the back key sets it back to -1.
	 */
	private int iItemClicked = -1;
	private Text overText;
	/**
	 * Replaced in createScene by the list in resourcesManager.columns. Each entry becomes one box,
	 * in list order.
	 */
	private List<TextureRegion> columnsDe = new ArrayList<TextureRegion>();
	/**
	 * A hidden 5x5 marker that the camera chases. Scrolling shifts its x, which pans the view, and
	 * the box that collides with it becomes selected.
	 */
	private Rectangle tackaCentar;
	Sprite ringtone, glasaj;
	TiledSprite pauza, stop, start;
	/**
	 * The currently selected box. onScrollFinished snaps the center point back to its x, and
	 * onClick sizes the tap band from its width.
	 */
	Sprite SpriteNaKojiSeVraca = null;

	String NazivRinga;
	/**
	 * Stays true from createScene until the first box's first update, which selects that box and
	 * starts its sound.
	 */
	boolean inicijacija;
	Text tekstPauza;
	/**
	 * The raw resource id of the last sound picked in playSound. The ringtone button passes it on.
	 */
	int ZaRingtonepuni;
	Rectangle rectZaRingtone;
	/**
	 * When true, the next playSound plays once without looping, and the start button takes the HUD
	 * slot instead of stop.
	 */
	boolean samoJednom;
	// whether the sound was playing when the app was paused, so onResume restarts only that
	boolean sviraloPrePauze;
	/**
	 * Multiplies the drag distance when moving the center point.
	 */
	float scrollRatio;

	@Override
	public void createScene() {
		rectZaRingtone = null;
		tekstPauza = null;
		samoJednom = false;
		scrollRatio = 2;

		// wider screens scroll slower per touch distance
		DisplayMetrics displaymetrics = new DisplayMetrics();
		resourcesManager.activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;

		// The checks run in ascending order, so the last threshold passed wins. A width of 1280
		// passes 840, 1000 and 1220 but not 1620, giving 1.2. Widths up to 840 keep 2.
		if (width > 840)
			scrollRatio = 1.8f;
		if (width > 1000)
			scrollRatio = 1.6f;
		if (width > 1220)
			scrollRatio = 1.2f;
		if (width > 1620)
			scrollRatio = 0.8f;
		if (width > 1900)
			scrollRatio = 0.4f;
		Log.d("createScene()", "" + width);

		columnsDe = resourcesManager.columns;

		setBackground(new Background(Color.WHITE));
		setBackground(new SpriteBackground(new Sprite(camera.getWidth() / 2,
				camera.getHeight() / 2, resourcesManager.popodne_region, vbom)));

		mScrollDetector = new SurfaceScrollDetector(this);
		mClickDetector = new ClickDetector(this);

		setOnSceneTouchListener(this);

		// With binding on, a touched area keeps getting move events after the down event, even
		// when the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		inicijacija = true;

		tackaCentar = new Rectangle(camera.getWidth() / 2,
				camera.getHeight() / 2, 5, 5, vbom);
		tackaCentar.setColor(Color.RED);
		tackaCentar.setVisible(false);
		attachChild(tackaCentar);
		// setChaseEntity keeps the camera on the marker from now on, and setCenter applies the
		// position at once rather than waiting for the next update.
		camera.setChaseEntity(tackaCentar);
		camera.setCenter(tackaCentar.getX(), tackaCentar.getY());

		// The HUD must exist before PomerajHud positions it around the marker.
		CreateMenuBoxes();
		PraviHud();
		PomerajHud();

		// In AndEngine, the initial string sets how many characters the Text can hold later. Here
		// that is 30, which covers the titles set by DispiseGore.
		overText = new Text(0, 0, resourcesManager.font,
				"abcdefghijklmnoprstu1234567890", vbom);

		overText.setVisible(false);
		attachChild(overText);
	}

	/**
	 * Boxes start at the camera's center x and step right by each box's width plus 100. For
	 * example, with 300-wide boxes, the second sits 400 to the right of the first.
	 */
	private void CreateMenuBoxes() {
		int spriteX = (int) (camera.getWidth() / 2);
		int iItem = 1;

		for (int x = 0; x < columnsDe.size(); x++, iItem++) {
			// Copied into a final local so the anonymous sprite below can capture this box's item
			// number.
			final int itemToLoad = iItem;
			Sprite sprite = new Sprite(spriteX, camera.getHeight() / 2,
					columnsDe.get(x), vbom) {

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);

					// Only the first box to update sees this flag as true. It scales up, becomes
					// selected, shows its title and starts looping playback.
					if (inicijacija) {
						this.registerEntityModifier(new ScaleModifier(1f, 1f, 1.5f));
						SpriteNaKojiSeVraca = this;
						iItemClicked = itemToLoad;
						inicijacija = false;
						overText.setVisible(true);
						DispiseGore(iItemClicked,
								SpriteNaKojiSeVraca.getX());
						playSound(iItemClicked);
					}
					// the box under the center point becomes the selected one
					if (SpriteNaKojiSeVraca != this) {

						if (this.collidesWith(tackaCentar)) {
							iItemClicked = itemToLoad;
							SpriteNaKojiSeVraca = this;
							DispiseGore(iItemClicked,
								SpriteNaKojiSeVraca.getX());
							// Grows the box from 1 to 1.5 over one second.
							this.registerEntityModifier(new ScaleModifier(1f, 1f, 1.5f));
						} else
							setScale(1f);

					}
				}
			};
			attachChild(sprite);
			registerTouchArea(sprite);
			spriteX = (int) (spriteX + (sprite.getWidth() + 100));
		}

	}

	/**
	 * Releases the previous player before creating a new one. Item n maps to raw resource
	 * menu(n-1)x, so item 3 gives menu2x. An item outside 1..38 reuses the previous
	 * ZaRingtonepuni.
	 */
	private void playSound(final int iItem) {
		Log.d("playSound", iItem + "");
		if (resourcesManager.mp != null) {
			resourcesManager.mp.release();
			resourcesManager.mp = null;
		}
		if (iItem == 1)
			ZaRingtonepuni = R.raw.menu0x;
		if (iItem == 2)
			ZaRingtonepuni = R.raw.menu1x;
		if (iItem == 3)
			ZaRingtonepuni = R.raw.menu2x;
		if (iItem == 4)
			ZaRingtonepuni = R.raw.menu3x;
		if (iItem == 5)
			ZaRingtonepuni = R.raw.menu4x;
		if (iItem == 6)
			ZaRingtonepuni = R.raw.menu5x;
		if (iItem == 7)
			ZaRingtonepuni = R.raw.menu6x;
		if (iItem == 8)
			ZaRingtonepuni = R.raw.menu7x;
		if (iItem == 9)
			ZaRingtonepuni = R.raw.menu8x;
		if (iItem == 10)
			ZaRingtonepuni = R.raw.menu9x;
		if (iItem == 11)
			ZaRingtonepuni = R.raw.menu10x;
		if (iItem == 12)
			ZaRingtonepuni = R.raw.menu11x;
		if (iItem == 13)
			ZaRingtonepuni = R.raw.menu12x;
		if (iItem == 14)
			ZaRingtonepuni = R.raw.menu13x;
		if (iItem == 15)
			ZaRingtonepuni = R.raw.menu14x;
		if (iItem == 16)
			ZaRingtonepuni = R.raw.menu15x;
		if (iItem == 17)
			ZaRingtonepuni = R.raw.menu16x;
		if (iItem == 18)
			ZaRingtonepuni = R.raw.menu17x;
		if (iItem == 19)
			ZaRingtonepuni = R.raw.menu18x;
		if (iItem == 20)
			ZaRingtonepuni = R.raw.menu19x;
		if (iItem == 21)
			ZaRingtonepuni = R.raw.menu20x;
		if (iItem == 22)
			ZaRingtonepuni = R.raw.menu21x;
		if (iItem == 23)
			ZaRingtonepuni = R.raw.menu22x;
		if (iItem == 24)
			ZaRingtonepuni = R.raw.menu23x;
		if (iItem == 25)
			ZaRingtonepuni = R.raw.menu24x;
		if (iItem == 26)
			ZaRingtonepuni = R.raw.menu25x;
		if (iItem == 27)
			ZaRingtonepuni = R.raw.menu26x;
		if (iItem == 28)
			ZaRingtonepuni = R.raw.menu27x;
		if (iItem == 29)
			ZaRingtonepuni = R.raw.menu28x;
		if (iItem == 30)
			ZaRingtonepuni = R.raw.menu29x;
		if (iItem == 31)
			ZaRingtonepuni = R.raw.menu30x;
		if (iItem == 32)
			ZaRingtonepuni = R.raw.menu31x;
		if (iItem == 33)
			ZaRingtonepuni = R.raw.menu32x;
		if (iItem == 34)
			ZaRingtonepuni = R.raw.menu33x;
		if (iItem == 35)
			ZaRingtonepuni = R.raw.menu34x;
		if (iItem == 36)
			ZaRingtonepuni = R.raw.menu35x;
		if (iItem == 37)
			ZaRingtonepuni = R.raw.menu36x;
		if (iItem == 38)
			ZaRingtonepuni = R.raw.menu37x;
		resourcesManager.mp = MediaPlayer.create(resourcesManager.activity,
				ZaRingtonepuni);
		// samoJednom is set by a tap on the selected box or by the stop button, so those paths
		// play the sound once. Otherwise it loops.
		if (samoJednom)
			resourcesManager.mp.setLooping(false);
		else {
			resourcesManager.mp.setLooping(true);

		}

		resourcesManager.mp.start();
	}

	private void PraviHud() {
		PraviGlasaj();
		PraviRingtone();
		PraviPauzu();
		PraviStart();
		PraviStop();
	}

	private void PraviRingtone() {
		ringtone = new Sprite(0, 0, resourcesManager.ringtone_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Reacts only to the down event while the engine runs, but returns true for every
				// event, so the touch is always consumed.
				if ((pSceneTouchEvent.isActionDown())
						&& MenuScrollerActivity1.this.engine.isRunning()) {
					GasiZvuk();
					resourcesManager.klick.play();
					// Hands over the current sound id and the title stored by the last DispiseGore
					// call.
					SceneManager.getInstance().createRingtoneScene(
							ZaRingtonepuni, NazivRinga);

				}
				return true;

			}
		};
		ringtone.setOffsetCenterY(0);
		ringtone.setVisible(true);
		ringtone.setCullingEnabled(true);
		registerTouchArea(ringtone);
		attachChild(ringtone);

	}

	private void PraviGlasaj() {
		glasaj = new Sprite(0, 0, resourcesManager.glasaj_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown())
						&& MenuScrollerActivity1.this.engine.isRunning()) {
					GasiZvuk();
					resourcesManager.klick.play();

					SceneManager.getInstance().createGlasIzMenuScene();

				}

				return true;

			}
		};
		glasaj.setOffsetCenterY(0);
		glasaj.setVisible(true);
		glasaj.setCullingEnabled(true);
		registerTouchArea(glasaj);
		attachChild(glasaj);

	}

	private void PraviPauzu() {
		pauza = new TiledSprite(0, 0, resourcesManager.pauza_btnTextureRegion,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown())
						&& resourcesManager.engine.isRunning()) {
					GasiZvuk();

					resourcesManager.klick.play();
					// The engine's sound manager is paused before the pause scene is shown.
					engine.getSoundManager().onPause();

					SceneManager.getInstance().createPauzaScene();

				}

				return true;

			}
		};
		pauza.setCurrentTileIndex(0);
		pauza.setVisible(true);
		pauza.detachSelf();
		pauza.setCullingEnabled(true);
		attachChild(pauza);
		registerTouchArea(pauza);
	}

	private void PraviStart() {
		// Start and stop share one tiled texture, using tiles 2 and 1. They trade places between
		// the HUD slot and the off-screen spot at (-100,-100), and start begins off-screen.
		start = new TiledSprite(-100, -100,
				resourcesManager.pauza_btnTextureRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if ((pSceneTouchEvent.isActionDown())
						&& resourcesManager.engine.isRunning()) {
					GasiZvuk();
					resourcesManager.klick.play();
					// Switches back to looping and restarts the selected sound, then shows stop in
					// the slot.
					samoJednom = false;
					playSound(iItemClicked);
					stop.setPosition(tackaCentar.getX() + 340,
							tackaCentar.getY() - 180);
					start.setPosition(-100, -100);
				}

				return true;

			}
		};
		start.setCurrentTileIndex(2);
		start.setVisible(true);
		start.detachSelf();
		start.setCullingEnabled(true);
		attachChild(start);
		registerTouchArea(start);
	}

	private void PraviStop() {
		stop = new TiledSprite(0, 0, resourcesManager.pauza_btnTextureRegion,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if ((pSceneTouchEvent.isActionDown())
						&& resourcesManager.engine.isRunning()) {
					resourcesManager.klick.play();
					GasiZvuk();
					// Pauses the sound and sets one-shot mode, so the replay in onScrollFinished
					// will not loop.
					samoJednom = true;
					start.setPosition(tackaCentar.getX() + 340,
							tackaCentar.getY() - 180);
					stop.setPosition(-100, -100);
				}

				return true;

			}
		};
		stop.setCurrentTileIndex(1);
		stop.setVisible(true);
		stop.detachSelf();
		stop.setCullingEnabled(true);
		attachChild(stop);
		registerTouchArea(stop);

	}

	/**
	 * Offsets are fixed distances from the marker, so the HUD moves with the camera. Only the
	 * button matching samoJednom is moved into the +340,-180 slot; the other stays where the last
	 * toggle put it.
	 */
	private void PomerajHud() {
		pauza.setPosition(tackaCentar.getX() + 340, tackaCentar.getY() + 180);
		glasaj.setPosition(tackaCentar.getX() - 340, tackaCentar.getY() - 220);
		ringtone.setPosition(tackaCentar.getX() - 340,
				tackaCentar.getY() + 140);
		if (samoJednom)
			start.setPosition(tackaCentar.getX() + 340,
					tackaCentar.getY() - 180);
		else
			stop.setPosition(tackaCentar.getX() + 340, tackaCentar.getY() - 180);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Each event goes to both detectors. Returning true marks every scene touch as handled.
		this.mClickDetector.onTouchEvent(pSceneTouchEvent);
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

		// The marker moves against the drag. With pDistanceX 10 and ratio 1.2, it moves 12 units
		// left.
		tackaCentar.setPosition(tackaCentar.getX() - pDistanceX * scrollRatio,
				tackaCentar.getY());
		PomerajHud();

	}

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {
		// The band is centered on the camera and is 1.5 times the selected box's width wide,
		// matching its scaled size. With center 640 and width 200, taps from 490 to 790 inclusive
		// replay the sound once.
		float bandLeft = camera.getCenterX() - 1.5f * SpriteNaKojiSeVraca.getWidth()
				/ 2;
		if ((!(pSceneX < bandLeft))
				&& (!(bandLeft + 1.5f * SpriteNaKojiSeVraca.getWidth() < pSceneX))) {
			GasiZvuk();
			resourcesManager.klick.play();
			samoJednom = true;
			playSound(iItemClicked);
			start.setPosition(tackaCentar.getX() + 340,
					tackaCentar.getY() - 180);
			stop.setPosition(-100, -100);

		}

	}

	@Override
	public void onBackKeyPressed() {
		resourcesManager.klick.play();
		try {
			// Clears the selection, pauses the sound and recenters the marker before the menu
			// scene is disposed. Any Throwable here is only printed.
			iItemClicked = -1;
			GasiZvuk();
			tackaCentar.setPosition(camera.getWidth() / 2,
					camera.getHeight() / 2);
			SceneManager.getInstance().disposeMenuScene();
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		dispose();
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		// The title is cleared while dragging and reappears when a box takes over the selection.
		overText.setPosition(0, 0);
		overText.setText("");
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

		// Snaps the view to the selected box, moves the HUD to match, and replays that box's
		// sound. Looping depends on samoJednom.
		tackaCentar.setPosition(SpriteNaKojiSeVraca.getX(), tackaCentar.getY());
		PomerajHud();
		playSound(iItemClicked);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Maps item 1..38 to a title, while other values leave it empty. The title is placed at the
	 * given x, 200 above the camera's center, and stored in NazivRinga for the ringtone button.
	 */
	void DispiseGore(final int iItem, float X) {
		String naslov = "";
		if (iItem == 1)
			naslov = "Bike horn";
		if (iItem == 2)
			naslov = "Air horn";
		if (iItem == 3)
			naslov = "Fire alarm";
		if (iItem == 4)
			naslov = "Assault rifle";
		if (iItem == 5)
			naslov = "Chinese gong";
		if (iItem == 6)
			naslov = "Dial tone";
		if (iItem == 7)
			naslov = "Elephant";
		if (iItem == 8)
			naslov = "Fire alarm";
		if (iItem == 9)
			naslov = "Fire pager";
		if (iItem == 10)
			naslov = "Cammander horn";
		if (iItem == 11)
			naslov = "Gun war";
		if (iItem == 12)
			naslov = "Black howk";
		if (iItem == 13)
			naslov = "Horn Honk";
		if (iItem == 14)
			naslov = "House fire alarm";
		if (iItem == 15)
			naslov = "Japanese temple bell";
		if (iItem == 16)
			naslov = "Kettle whistle";
		if (iItem == 17)
			naslov = "Laser gun";
		if (iItem == 18)
			naslov = "Laser machine gun";
		if (iItem == 19)
			naslov = "Metronome";
		if (iItem == 20)
			naslov = "Mirror shattering";
		if (iItem == 21)
			naslov = "Phone ringing";
		if (iItem == 22)
			naslov = "Police";
		if (iItem == 23)
			naslov = "Railroad crossing bell";
		if (iItem == 24)
			naslov = "School fire alarm";
		if (iItem == 25)
			naslov = "Short dial tone";
		if (iItem == 26)
			naslov = "Siren noise";
		if (iItem == 27)
			naslov = "Ambulance siren";
		if (iItem == 28)
			naslov = "Phone off hook";
		if (iItem == 29)
			naslov = "Sonar ping";
		if (iItem == 30)
			naslov = "Telephone ring";
		if (iItem == 31)
			naslov = "Church bell";
		if (iItem == 32)
			naslov = "Ticking clock";
		if (iItem == 33)
			naslov = "Tornado siren";
		if (iItem == 34)
			naslov = "Train honk horn";
		if (iItem == 35)
			naslov = "Train on railways";
		if (iItem == 36)
			naslov = "Tyrannosaurus rex";
		if (iItem == 37)
			naslov = "Winchester 12-RA";
		if (iItem == 38)
			naslov = "Tornado siren";
		Log.d("DispiseGore", X + ";"  + naslov);

		overText.setPosition(X, camera.getCenterY() + 200);
		overText.setText(naslov);
		NazivRinga = naslov;
	}
	
	/**
	 * Pauses instead of releasing, so the player can still be resumed in onResume or released by
	 * the next playSound.
	 */
	public void GasiZvuk() {
		if (resourcesManager.mp != null)
			resourcesManager.mp.pause();
	}
	
	@Override
	public void onResume() {
		// Restarts only if the sound was playing when onPause ran, so a stopped sound stays
		// silent.
		if (resourcesManager.mp != null && sviraloPrePauze) {
			resourcesManager.mp.start();
		}

	}


	@Override
	public void onPause() {
		Log.d("onPause()", "MenuScrollerActivity1 ode u pauzu");
		// The flag is read before pausing, because isPlaying reports false once the player is
		// paused.
		sviraloPrePauze = resourcesManager.mp != null && resourcesManager.mp.isPlaying();
		if (resourcesManager.mp != null)
			resourcesManager.mp.pause();

	}
}
