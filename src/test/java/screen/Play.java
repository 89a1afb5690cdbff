package screen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.me.mygdxgame.NewFarm;

import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * Test helper: the game on libGDX's headless backend with a mocked GL, a 480 x 800 screen and an
 * input that keeps the screens' processor, so touches go where the player's would.
 */
public class Play {
	public static NewFarm game;
	private static InputProcessor processor;

	private static void start() {
		if (Gdx.app != null)
			return;
		HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
		cfg.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, cfg);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = spy(Gdx.graphics);
		doReturn(480).when(graphics).getWidth();
		doReturn(800).when(graphics).getHeight();
		doReturn(1 / 60f).when(graphics).getDeltaTime();
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
	}

	/** A first start: no saved progress, through the loading screen to the menu. */
	public static NewFarm toMenu() {
		start();
		Gdx.app.getPreferences("NewFarm").clear();
		Gdx.app.getPreferences("NewFarm").flush();
		NewFarm.gameLevel = 0;
		Arrays.fill(NewFarm.starArray, 0);
		Arrays.fill(NewFarm.highscoreArray, 0);
		GameScreen.levelcoin = 0;
		Menu_Screen.Music = true;
		Menu_Screen.SoundOff = false;
		Menu_Screen.exitscreen = false;
		LevelScreen.y = 0;
		game = new NewFarm();
		game.create();
		for (int i = 0; i < 2000 && !(game.getScreen() instanceof Menu_Screen); i++) {
			game.render();
			sleep();
		}
		frames(1);
		return game;
	}

	/** Opens level p + 1 from its icon on the map. */
	public static void level(int p) {
		if (!(game.getScreen() instanceof LevelScreen)) {
			tap(253, 423);
			frames(1);
		}
		tap((int) LevelScreen.position.get(p).x + 25, (int) LevelScreen.position.get(p).y + 25);
		frames(1);
	}

	/** A board with no line: colour (r + 2c) % 5 + 1, no bonuses. */
	public static void pattern() {
		for (int r = 0; r < GameScreen.rows; r++)
			for (int c = 0; c < GameScreen.cols; c++) {
				GameScreen.virtualMatrix[r][c] = (r + 2 * c) % 5 + 1;
				GameScreen.gemsTypeMatrix[r][c] = 0;
			}
	}

	/** Row 7 becomes 1 1 x 1 from column 4: swap(7, 6, 7, 7) then makes a line of three 1s. */
	public static void lineReady(int code) {
		pattern();
		GameScreen.virtualMatrix[7][4] = GameScreen.virtualMatrix[7][5] = GameScreen.virtualMatrix[7][7] = code;
	}

	/** Touches a cell, then its neighbour. */
	public static void swap(int r, int c, int r2, int c2) {
		tapCell(r, c);
		tapCell(r2, c2);
	}

	public static void tapCell(int r, int c) {
		tap((int) (GameScreen.boardX + (c + 0.5f) * GameScreen.matblockheight), (int) (GameScreen.boardTop - (r + 0.5f) * GameScreen.matblockheight));
	}

	/** Plays out a swap, then frames until the board and every flight are still. */
	public static void settle() {
		frames(31);
		for (int still = 0, i = 0; still < 10 && i < 5000; i++) {
			game.render();
			boolean empty = true;
			for (int[] row : GameScreen.virtualMatrix)
				for (int code : row)
					empty &= code != 98;
			still = empty && GameScreen.gemsToBeDeleted.isEmpty() && GameScreen.eggList.isEmpty() && GameScreen.listOfMovingTreasure.isEmpty()
					&& GameScreen.HorizontalBullet.isEmpty() && GameScreen.VerticalBulletobject.isEmpty() ? still + 1 : 0;
		}
	}

	/** Lets the asset manager's loading thread work. */
	private static void sleep() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** A tap at x, y of the 480 x 800 view, y up. */
	public static void tap(int x, int y) {
		processor.touchDown(x, 800 - y, 0, 0);
		processor.touchUp(x, 800 - y, 0, 0);
	}

	public static void drag(int x, int y, int toX, int toY) {
		processor.touchDown(x, 800 - y, 0, 0);
		processor.touchDragged(toX, 800 - toY, 0);
		processor.touchUp(toX, 800 - toY, 0, 0);
	}

	public static void key(int keycode) {
		processor.keyDown(keycode);
	}
}
