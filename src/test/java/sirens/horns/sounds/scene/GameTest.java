/*
 * Each test launches a fresh GameActivity under Robolectric after resetting the ad flag and the
 * carousel player on the ResourcesManager singleton, which can still hold them from an earlier
 * test. Helpers drive the running program: tap sends a down and an up 50 ms apart through the
 * engine's touch handling in view pixels, frames advances game time in 50 ms updates, and back
 * goes through the activity's onKeyDown. Assertions read the current scene type from SceneManager
 * and the sounds, player and ad from ResourcesManager.
 */
package sirens.horns.sounds.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.Permission;

import org.andengine.engine.camera.Camera;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import sirens.horns.sounds.GameActivity;
import sirens.horns.sounds.R;
import sirens.horns.sounds.manager.ResourcesManager;
import sirens.horns.sounds.manager.SceneManager;
import sirens.horns.sounds.manager.SceneManager.SceneType;

/**
 * What the program does, run through the launched program: taps in view coordinates through the
 * engine, frames of game time and the back key through the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	/**
	 * The 38 titles in carousel order, repeats included; entry i belongs to the raw sound
	 * menu{i}x.
	 */
	private static final String[] TITLES = { "Bike horn", "Air horn", "Fire alarm", "Assault rifle",
			"Chinese gong", "Dial tone", "Elephant", "Fire alarm", "Fire pager", "Cammander horn", "Gun war",
			"Black howk", "Horn Honk", "House fire alarm", "Japanese temple bell", "Kettle whistle", "Laser gun",
			"Laser machine gun", "Metronome", "Mirror shattering", "Phone ringing", "Police",
			"Railroad crossing bell", "School fire alarm", "Short dial tone", "Siren noise", "Ambulance siren",
			"Phone off hook", "Sonar ping", "Telephone ring", "Church bell", "Ticking clock", "Tornado siren",
			"Train honk horn", "Train on railways", "Tyrannosaurus rex", "Winchester 12-RA", "Tornado siren" };

	private final ResourcesManager resources = ResourcesManager.getInstance();
	private ActivityController<GameActivity> controller;
	private GameActivity activity;
	/**
	 * Event time in milliseconds; each tap advances it by 1050, so events keep arriving in order.
	 */
	private long time;

	@Before
	public void launch()
	{
		// Every media source is reported as 300 ms long with no preparation delay, so the players
		// can start.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
		resources.nivoReklama = false;
		resources.mp = null;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	private SceneType current()
	{
		return SceneManager.getInstance().getCurrentScene().getSceneType();
	}

	private Camera camera()
	{
		return activity.getEngine().getCamera();
	}

	private void frames(float seconds)
	{
		// Game time is split into rounded 50 ms updates: 0.7 s runs 14 updates, and 0.05 s runs
		// one.
		for (int frame = Math.round(seconds * 20); frame > 0; frame--)
			activity.getEngine().onUpdate(0.05f);
	}

	private boolean touch(int action, float x, float y)
	{
		// Down time and meta state are 0; x and y are view pixels, which the engine maps onto the
		// camera.
		return activity.getEngine().onTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	private void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		time += 50;
		touch(MotionEvent.ACTION_UP, x, y);
		time += 1000;
	}

	private void back()
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A drag to the left by 150 px in all, the first 20 of which start the scroll. */
	private void drag()
	{
		touch(MotionEvent.ACTION_DOWN, 600, 240);
		// These first 20 px start the scroll; the move to 450 carries the remaining 130.
		touch(MotionEvent.ACTION_MOVE, 580, 240);
		touch(MotionEvent.ACTION_MOVE, 450, 240);
		// One update lets the scroll apply before the release, and the update after the up lets
		// the snap run.
		frames(0.05f);
		time += 500;
		touch(MotionEvent.ACTION_UP, 450, 240);
		frames(0.05f);
	}

	private MenuScrollerActivity1 openCarousel()
	{
		// (680, 60) is the start button; 0.7 s covers its animation, which is still running at 0.5
		// s.
		tap(680, 60);
		frames(0.7f);
		return (MenuScrollerActivity1) SceneManager.getInstance().getCurrentScene();
	}

	private Intent started()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchShowsStartScreenPlaysMusicAndShowsAd()
	{
		// After launch the start screen is current, its music plays and the ad counts as shown,
		// which leaves the ad object unloaded.
		assertEquals(SceneType.SCENE_Nivo, current());
		assertTrue(resources.pozadinaAudio1.isPlaying());
		assertTrue(resources.nivoReklama);
		assertFalse(resources.interstitial.isLoaded());
	}

	@Test
	public void startOpensCarouselAfterItsAnimationAndIgnoresASecondPress()
	{
		assertTrue(touch(MotionEvent.ACTION_DOWN, 680, 60));
		assertFalse(resources.pozadinaAudio1.isPlaying());
		frames(0.5f);
		assertEquals(SceneType.SCENE_Nivo, current());
		// A second press during the animation is not handled: onTouchEvent returns false.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 680, 60));
		frames(0.2f);
		assertEquals(SceneType.SCENE_MENU, current());
	}

	@Test
	public void carouselPlaysFirstBoxAndADragSelectsAndSnapsToTheNext()
	{
		MenuScrollerActivity1 menu = openCarousel();
		assertEquals("Bike horn", menu.NazivRinga);
		assertEquals(R.raw.menu0x, menu.ZaRingtonepuni);
		assertTrue(resources.mp.isPlaying() && resources.mp.isLooping());

		// On the default screen the ratio is 2, so the 130 px after the start threshold give 260
		// px, moving the centre from 400 to 660 before the snap.
		assertEquals(2, menu.scrollRatio, 0);
		drag();
		assertEquals("Air horn", menu.NazivRinga);
		assertEquals(R.raw.menu1x, menu.ZaRingtonepuni);
		assertTrue(resources.mp.isPlaying() && resources.mp.isLooping());
		// the drag moved the point 260 px; the up snapped it onto the second box
		assertEquals(700, camera().getCenterX(), 0.01);
	}

	@Test
	public void tapPlaysOnceAndStartAndStopSwap()
	{
		openCarousel();
		// A tap in the centre band plays the selected sound once, without looping.
		tap(400, 240);
		assertTrue(resources.mp.isPlaying());
		assertFalse(resources.mp.isLooping());
		// start has taken the slot of stop
		tap(740, 60);
		assertTrue(resources.mp.isPlaying() && resources.mp.isLooping());
		// The same spot then stops it.
		tap(740, 60);
		assertFalse(resources.mp.isPlaying());
	}

	@Test
	public void pauseReturnsToTheCarouselOrQuitsToTheStartScreen()
	{
		openCarousel();
		drag();
		// (740, 420) is the carousel's pause button; in the pause scene, (560, 160) resumes and
		// (240, 160) quits.
		tap(740, 420);
		assertEquals(SceneType.SCENE_PAUZA, current());
		assertFalse(resources.mp.isPlaying());
		tap(560, 160);
		assertEquals(SceneType.SCENE_MENU, current());
		assertTrue(resources.mp.isPlaying());

		tap(740, 420);
		back();
		assertEquals(SceneType.SCENE_MENU, current());
		assertTrue(resources.mp.isPlaying());

		tap(740, 420);
		tap(240, 160);
		frames(0.05f);
		assertEquals(SceneType.SCENE_Nivo, current());
		assertTrue(resources.pozadinaAudio1.isPlaying());
		// Quitting also puts the camera back at the start screen's centre, 400.
		assertEquals(400, camera().getCenterX(), 0.01);
	}

	@Test
	public void rateFromTheCarouselOpensTheStoreAndReturns()
	{
		openCarousel();
		// (60, 50) opens the rate prompt on the carousel, and (240, 160) confirms it.
		tap(60, 50);
		assertEquals(SceneType.SCENE_GlasajMenu, current());
		assertFalse(resources.mp.isPlaying());
		tap(240, 160);
		assertEquals("market://details?id=sirens.horns.sounds", started().getDataString());
		assertEquals(SceneType.SCENE_MENU, current());
		assertTrue(resources.mp.isPlaying());

		tap(60, 50);
		back();
		assertEquals(SceneType.SCENE_MENU, current());
		assertTrue(resources.mp.isPlaying());

		// with no store app the prompt still closes
		shadowOf(activity.getApplication()).checkActivities(true);
		// checkActivities(true) makes startActivity throw when no activity resolves the intent.
		tap(60, 50);
		tap(240, 160);
		assertEquals(SceneType.SCENE_MENU, current());
	}

	@Test
	public void ringtoneSetsTheSelectedSoundAsDefaultRingtone() throws Exception
	{
		openCarousel();
		drag();
		// After one drag the selected sound is Air horn, menu1x; (60, 410) opens the ringtone
		// prompt, and (240, 160) is its set button.
		tap(60, 410);
		assertEquals(SceneType.SCENE_RINGTONE, current());
		tap(240, 160);

		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
		try (Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.TITLE }, null, null, null)) {
			assertTrue(cursor.moveToFirst());
			assertEquals("Air horn", cursor.getString(0));
		}
		try (InputStream set = activity.getContentResolver().openInputStream(uri);
				InputStream raw = activity.getResources().openRawResource(R.raw.menu1x)) {
			// The media store entry holds exactly the raw resource's bytes.
			assertArrayEquals(raw.readAllBytes(), set.readAllBytes());
		}
		assertEquals(SceneType.SCENE_MENU, current());
		assertTrue(resources.mp.isPlaying());
	}

	@Test
	public void backKeyOnTheCarouselOpensAFreshStartScreen()
	{
		openCarousel();
		// Back on the carousel stops its player and opens a new start screen, whose start button
		// works again.
		back();
		assertEquals(SceneType.SCENE_Nivo, current());
		assertFalse(resources.mp.isPlaying());
		openCarousel();
		assertEquals(SceneType.SCENE_MENU, current());
	}

	@Test
	public void rateFromTheStartScreenOpensTheStoreAndReturns()
	{
		tap(60, 50);
		assertEquals(SceneType.SCENE_Glasaj, current());
		tap(240, 160);
		assertEquals("market://details?id=sirens.horns.sounds", started().getDataString());
		assertEquals(SceneType.SCENE_Nivo, current());

		tap(60, 50);
		// Pausing the music by hand shows that the cancel button, (560, 160), starts it again.
		resources.pozadinaAudio1.pause();
		tap(560, 160);
		assertEquals(SceneType.SCENE_Nivo, current());
		assertTrue(resources.pozadinaAudio1.isPlaying());

		tap(60, 50);
		back();
		assertEquals(SceneType.SCENE_Nivo, current());

		shadowOf(activity.getApplication()).checkActivities(true);
		tap(60, 50);
		tap(240, 160);
		assertEquals(SceneType.SCENE_Nivo, current());
	}

	@Test
	public void shareOffersTheStoreLink()
	{
		// (740, 410) is the share button on the start screen.
		tap(740, 410);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=sirens.horns.sounds"));
		assertEquals("Check out this app!", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreAppsOpensThePublisherSearchAndCancelResumesTheMusic()
	{
		tap(60, 410);
		assertEquals(SceneType.SCENE_MoreGames, current());
		tap(240, 160);
		assertEquals("market://search?q=pub:Sample Apps", started().getDataString());

		resources.pozadinaAudio1.pause();
		tap(560, 160);
		assertEquals(SceneType.SCENE_Nivo, current());
		assertTrue(resources.pozadinaAudio1.isPlaying());

		tap(60, 410);
		back();
		assertEquals(SceneType.SCENE_Nivo, current());

		shadowOf(activity.getApplication()).checkActivities(true);
		tap(60, 410);
		tap(240, 160);
		// Unlike the rate prompts, this prompt stays open when no store app exists.
		assertEquals(SceneType.SCENE_MoreGames, current());
	}

	@Test
	public void backKeyOnTheStartScreenShowsTheExitAdAndTheQuitPrompt()
	{
		// A loaded ad is shown by the back key and consumed, so isLoaded turns false.
		resources.interstitial.loadAd(new AdRequest.Builder().build());
		back();
		assertEquals(SceneType.SCENE_GAME_OVER, current());
		assertFalse(resources.interstitial.isLoaded());
		tap(560, 160);
		assertEquals(SceneType.SCENE_Nivo, current());
		// The first back opens the quit prompt, and the second closes it again.
		back();
		back();
		assertEquals(SceneType.SCENE_Nivo, current());

		back();
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		SecurityManager previous = System.getSecurityManager();
		// System.exit is turned into a SecurityException carrying the status, while every other
		// permission check passes; the previous manager is restored in finally, so the replacement
		// does not outlive this test.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Releasing the quit button calls System.exit(0).
			SecurityException exit = assertThrows(SecurityException.class, () -> touch(MotionEvent.ACTION_UP, 240, 160));
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void activityPauseAndResumeReachTheCurrentScene()
	{
		controller.pause();
		assertFalse(resources.pozadinaAudio1.isPlaying());
		controller.resume();
		assertTrue(resources.pozadinaAudio1.isPlaying());

		openCarousel();
		controller.pause();
		assertFalse(resources.mp.isPlaying());
		controller.resume();
		assertTrue(resources.mp.isPlaying());
		// a sound stopped before the pause stays stopped
		tap(740, 60);
		controller.pause();
		controller.resume();
		assertFalse(resources.mp.isPlaying());

		// With the pause scene open, neither the carousel's player nor the background music
		// restarts on resume.
		tap(740, 420);
		controller.pause();
		controller.resume();
		assertFalse(resources.mp.isPlaying());
		assertFalse(resources.pozadinaAudio1.isPlaying());
	}

	@Test
	public void everyItemHasItsTitleAndSoundAndOthersKeepThePreviousSound() throws Exception
	{
		MenuScrollerActivity1 menu = openCarousel();
		for (int item = 1; item <= 38; item++)
		{
			assertEquals(TITLES[item - 1], menu.NazivRinga);
			assertEquals(R.raw.class.getField("menu" + (item - 1) + "x").getInt(null), menu.ZaRingtonepuni);
			if (item < 38)
				drag();
		}
		// 39 lies past the 38 items: DispiseGore leaves the title empty, and playSound then keeps
		// the last id, menu37x.
		menu.DispiseGore(39, 0);
		assertEquals("", menu.NazivRinga);
		// playSound is private, so it is reached by reflection.
		Method playSound = MenuScrollerActivity1.class.getDeclaredMethod("playSound", int.class);
		playSound.setAccessible(true);
		playSound.invoke(menu, 0);
		assertEquals(R.raw.menu37x, menu.ZaRingtonepuni);
		assertTrue(resources.mp.isPlaying());
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-mdpi")
	public void aWideScreenScrollsLessPerDrag()
	{
		MenuScrollerActivity1 menu = openCarousel();
		assertEquals(1.2f, menu.scrollRatio, 0);
		touch(MotionEvent.ACTION_DOWN, 600, 240);
		touch(MotionEvent.ACTION_MOVE, 580, 240);
		touch(MotionEvent.ACTION_MOVE, 430, 240);
		frames(0.05f);
		// The 150 px after the start threshold, times the ratio 1.2, give 180 px: 400 + 180 = 580.
		assertEquals(580, camera().getCenterX(), 0.01);
	}

	@Test
	public void theAdIsRetriedEvery1500msUntilShownOnceAndNotAfterStart() throws Exception
	{
		resources.nivoReklama = false;
		resources.interstitial = new InterstitialAd(activity);
		SceneManager.getInstance().loadNivoScene(1);
		// With a retry every 1500 ms, 4.4 s passes the tries at 1.5 and 3.0 s while nothing is
		// loaded; the half second after the load reaches the try at 4.5 s.
		frames(4.4f);
		resources.interstitial.loadAd(new AdRequest.Builder().build());
		frames(0.5f);
		assertTrue(resources.nivoReklama);
		assertFalse(resources.interstitial.isLoaded());
		resources.interstitial.loadAd(new AdRequest.Builder().build());
		frames(3);
		// The flag is already set, so a new start screen leaves the reloaded ad unshown.
		SceneManager.getInstance().loadNivoScene(1);
		assertTrue(resources.interstitial.isLoaded());

		resources.nivoReklama = false;
		resources.interstitial = new InterstitialAd(activity);
		SceneManager.getInstance().loadNivoScene(1);
		// Pressing start right away, before any ad has loaded, stops the retries.
		tap(680, 60);
		resources.interstitial.loadAd(new AdRequest.Builder().build());
		frames(3);
		assertFalse(resources.nivoReklama);
	}

	@Test
	public void aClickCountsOnlyInsideTheCentreBandEdgesIncluded()
	{
		openCarousel();
		// Taps at 249 and 551 fall outside the band and change nothing, so the sound keeps
		// looping; taps at 250 and 550 play it once, and (740, 60) restores the loop between them.
		tap(249, 240);
		tap(551, 240);
		assertTrue(resources.mp.isLooping());
		tap(250, 240);
		assertFalse(resources.mp.isLooping());
		tap(740, 60);
		assertTrue(resources.mp.isLooping());
		tap(550, 240);
		assertFalse(resources.mp.isLooping());
	}
}
