package sirens.horns.sounds.manager;

import java.io.IOException;

import sirens.horns.sounds.base.BaseScene;
import sirens.horns.sounds.scene.GameOverScene;
import sirens.horns.sounds.scene.GlasIzMenu;
import sirens.horns.sounds.scene.GlasajScene;
import sirens.horns.sounds.scene.MenuScrollerActivity1;
import sirens.horns.sounds.scene.MoreGames;
import sirens.horns.sounds.scene.NivoScene;
import sirens.horns.sounds.scene.PauzaScene;
import sirens.horns.sounds.scene.RingtoneScene;

/**
 * Creates the scenes, sets the current one on the engine and returns from the overlays. The
 * overlays that set themselves current in createScene are only created here, and those that
 * dispose themselves are not disposed again.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene nivoScene;
	private BaseScene menuScene;
	private BaseScene moreGamesScene;
	private BaseScene glasajScene;
	private BaseScene currentScene;

	// the sound that the ringtone scene offers; it is read while that scene is created
	public int ZaRingtonepuni;
	public String NazivRinga;

	public enum SceneType
	{
		SCENE_Nivo,
		SCENE_MENU,
		SCENE_PAUZA,
		SCENE_GAME_OVER,
		SCENE_MoreGames,
		SCENE_Glasaj,
		SCENE_GlasajMenu,
		SCENE_RINGTONE,
	}

	/**
	 * The engine's scene and currentScene are always changed together, so the back key, pause,
	 * resume and results reach the scene that is on screen.
	 */
	public void setScene(BaseScene scene)
	{
		// the engine is looked up each time, so a relaunched activity drives its own
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * A new start screen becomes current; a carousel left behind is disposed.
	 */
	public void loadNivoScene(int nivo) throws IOException
	{
		// Each call builds a new start screen. The carousel is disposed only after the engine has
		// been switched away from it.
		nivoScene = new NivoScene();
		setScene(nivoScene);
		if (menuScene != null)
		{
			menuScene.disposeScene();
			menuScene = null;
		}
	}

	public void createMenuScene()
	{
		menuScene = new MenuScrollerActivity1();
		setScene(menuScene);
		// the start screen has lost its start button; a new one is made on the way back
		nivoScene.disposeScene();
	}

	public void disposeMenuScene()
	{
		try {
			loadNivoScene(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void createPauzaScene()
	{
		// Nothing keeps the overlay; disposePauzaScene returns to menuScene, and the overlay must
		// dispose itself.
		new PauzaScene();
	}

	public void disposePauzaScene()
	{
		setScene(menuScene);
	}

	public void createGlasIzMenuScene()
	{
		new GlasIzMenu();
	}

	public void disposeGlasajMenuScene()
	{
		setScene(menuScene);
	}

	public void createRingtoneScene(int ZaRingtonepuni, String NazivRinga)
	{
		// These must be set before construction, because RingtoneScene reads them in createScene,
		// inside the superclass constructor.
		this.ZaRingtonepuni = ZaRingtonepuni;
		this.NazivRinga = NazivRinga;
		new RingtoneScene();
	}

	public void disposeRingtoneScene()
	{
		setScene(menuScene);
	}

	public void createGameOverScene()
	{
		setScene(new GameOverScene());
	}

	public void disposeGameOverScene()
	{
		// This returns to the start screen built by the last loadNivoScene.
		setScene(nivoScene);
	}

	public void createMoreGamesScene()
	{
		moreGamesScene = new MoreGames();
	}

	public void disposeMoreGamesScene()
	{
		setScene(nivoScene);
		// The engine is switched back first, so it never holds a disposed scene.
		moreGamesScene.disposeScene();
	}

	public void createGlasajScene()
	{
		glasajScene = new GlasajScene();
	}

	public void disposeGlasajScene()
	{
		setScene(nivoScene);
		glasajScene.disposeScene();
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
}
