package sirens.horns.sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import sirens.horns.sounds.manager.ResourcesManager;
import sirens.horns.sounds.manager.SceneManager;

/**
 * The start: launches GameActivity with Robolectric as its Android host, runs the engine for three
 * seconds of frames and prints what the program shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start()
	{
		// the host's part: Robolectric's MediaPlayer plays only media that it is told of
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// setup runs create, start and resume, which builds the engine, the resources and the
		// start screen.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// 180 frames of 1/60 s give three seconds of game time, which is enough for the start
		// screen's timed work to run.
		for (int frame = 0; frame < 180; frame++)
			activity.getEngine().onUpdate(1 / 60f);
		ResourcesManager resources = ResourcesManager.getInstance();
		// This prints the current scene's type, whether the background music is playing, and
		// whether the ad was shown.
		System.out.println("current scene: " + SceneManager.getInstance().getCurrentScene().getSceneType()
				+ ", music playing: " + resources.pozadinaAudio1.isPlaying() + ", ad shown: " + resources.nivoReklama);
	}
}
