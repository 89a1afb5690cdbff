/*
 * Drives the main menu through taps at fixed view positions. Play is at 253,423. Settings, help
 * and about are at 186, 300 and 414 along y = 108. Back presses use Keys.DEL. The tests check
 * screen changes, the static sound flags, the reset of saved progress, and that the map opens only
 * unlocked levels.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static screen.Play.frames;
import static screen.Play.game;
import static screen.Play.tap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.me.mygdxgame.NewFarm;

import org.junit.Test;

public class MenuTest {

	@Test
	public void loadingReachesTheMenuAndPlayOpensTheMap() {
		Play.toMenu();
		assertTrue(game.getScreen() instanceof Menu_Screen);
		tap(253, 423);
		frames(1);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void helpAndAboutCoverTheMenuUntilBack() {
		for (int x : new int[] { 300, 414 }) {
			Play.toMenu();
			tap(x, 108);
			frames(2);
			// While help or about covers the menu, a tap on Play does not open the map.
			tap(253, 423);
			assertTrue(game.getScreen() instanceof Menu_Screen);
			Play.key(Keys.DEL);
			tap(253, 423);
			assertTrue(game.getScreen() instanceof LevelScreen);
		}
	}

	@Test
	public void backOpensTheExitDialogAndNoClosesIt() {
		Play.toMenu();
		Play.key(Keys.DEL);
		frames(1);
		assertTrue(Menu_Screen.exitscreen);
		// 350,195 is the No button of the exit dialog.
		tap(350, 195);
		assertEquals(false, Menu_Screen.exitscreen);
	}

	@Test
	public void settingsSwitchMusicAndSoundAndResetTheGame() {
		Play.toMenu();
		tap(186, 108);
		frames(1);
		// 315,505 switches music off and 315,405 switches sound off. The music choice is written
		// to the preferences at once.
		tap(315, 505);
		tap(315, 405);
		assertEquals(false, Menu_Screen.Music);
		assertEquals(true, Menu_Screen.SoundOff);
		assertEquals(false, Gdx.app.getPreferences("NewFarm").getBoolean("music"));
		NewFarm.gameLevel = 5;
		NewFarm.starArray[2] = 3;
		NewFarm.highscoreArray[2] = 900;
		GameScreen.levelcoin = 250;
		// The reset at 240,290 zeroes the level, stars, scores and coins, and saves "0" under
		// "lc".
		tap(240, 290);
		assertEquals(0, NewFarm.gameLevel + NewFarm.starArray[2] + NewFarm.highscoreArray[2] + GameScreen.levelcoin);
		assertEquals("0", Gdx.app.getPreferences("NewFarm").getString("lc"));
		Play.key(Keys.DEL);
		frames(1);
		// With settings closed, a tap where reset was leaves the music setting as it is.
		tap(240, 290);
		assertEquals(false, Menu_Screen.Music);
	}

	@Test
	public void theMapOpensUnlockedLevelsOnly() {
		Play.toMenu();
		NewFarm.gameLevel = 1;
		tap(253, 423);
		frames(1);
		// gameLevel 1 unlocks only indexes 0 and 1, so tapping index 2 keeps the map open.
		Play.level(2);
		assertTrue(game.getScreen() instanceof LevelScreen);
		Play.level(1);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(2, GameScreen.levelno);
	}
}
