/*
 * Plays level 1 through Play's headless game, with the refill Random seeded with 5 before each
 * test. The tests cover a scoring swap and a swap that slides back. They also cover reshuffling a
 * board with no move, and win and fail dialogs reached by preset goals and moves. Pause, resume
 * and home are reached through key presses. Dialog buttons are taps at fixed view positions:
 * 330,260 for Next or Retry, 145,260 for Menu, 360,320 for Resume and 115,320 for Home.
 */
package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static screen.Play.frames;
import static screen.Play.game;
import static screen.Play.settle;
import static screen.Play.swap;
import static screen.Play.tap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.me.mygdxgame.NewFarm;

import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {

	@Before
	public void levelOne() {
		Play.toMenu();
		Play.level(0);
		GameScreen.ran = new Random(5);
	}

	@Test
	public void aLineClearsRefillsSpendsAMoveAndCountsItsGoal() {
		Play.lineReady(1);
		swap(7, 6, 7, 7);
		frames(30);
		// The level starts with 25 moves, and the matching swap spends one.
		assertEquals(24, GameScreen.moves);
		assertEquals(3, GameScreen.gemsToBeDeleted.size());
		settle();
		// The checks use ">=" because refills can make further lines that add to the goal.
		assertTrue(GameScreen.levelFruite[0] >= 3);
		assertTrue(GameScreen.levelScore >= 3 * GameScreen.stepSize);
		assertEquals(24, GameScreen.moves);
	}

	@Test
	public void aSwapWithNoLineSlidesBackAtNoCost() {
		Play.lineReady(1);
		int[][] before = { GameScreen.virtualMatrix[0].clone(), GameScreen.virtualMatrix[1].clone() };
		// Row 0 of the pattern has no line, so this swap must slide back.
		swap(0, 0, 0, 1);
		frames(70);
		assertArrayEquals(before[0], GameScreen.virtualMatrix[0]);
		assertEquals(25, GameScreen.moves);
		// The drag starts near the left edge of column 0 and moves 50 px down. It should leave row
		// 1 as it was and spend no move.
		Play.drag((int) GameScreen.boardX + 28, 590, (int) GameScreen.boardX + 28, 540);
		frames(70);
		assertArrayEquals(before[1], GameScreen.virtualMatrix[1]);
		assertEquals(25, GameScreen.moves);
	}

	@Test
	public void aBoardWithNoSwapLeftIsReshuffled() {
		Play.pattern();
		// The pattern board has neither a line nor a swap that makes one.
		assertEquals(false, GameScreen.hasMove());
		frames(5);
		assertTrue(GameScreen.hasMove());
		assertTrue(GameScreen.findRuns().isEmpty());
	}

	/** Three of fruit 1 left to collect and one move: the match meets the goals and the dialog opens. */
	private static void win() {
		// Slot 0 is set to fruit 1 and every other slot is ticked, so the single line is the last
		// goal left.
		GameScreen.gemsToBeCollected.set(0, 1);
		Arrays.fill(GameScreen.tickSprite, 1, GameScreen.tickSprite.length, true);
		GameScreen.noOfFruite[0] = 3;
		GameScreen.stepSize = 100f / 3;
		GameScreen.moves = 1;
		Play.lineReady(1);
		swap(7, 6, 7, 7);
		for (int i = 0; i < 3000 && !GameScreen.isLevelCompleteScreen; i++)
			frames(1);
		assertTrue(GameScreen.tickSprite[0]);
		// These extra frames let the dialog finish opening before the buttons are tapped.
		frames(40);
	}

	@Test
	public void nextAfterAWinPlaysLevelTwo() {
		win();
		tap(330, 260);
		frames(40);
		assertEquals(2, GameScreen.levelno);
		assertEquals(1, NewFarm.gameLevel);
		assertEquals(25, GameScreen.moves);
		assertEquals(0, GameScreen.levelFruite[0]);
		assertEquals(Arrays.asList(2), GameScreen.gemsToBeCollected);
		assertEquals(false, GameScreen.isLevelCompleteScreen);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void menuAfterAWinSavesStarsAndScoreAndUnlocksLevelTwo() {
		win();
		// The saved high score is levelScore * 100, truncated. The keys sa0 and hs0 belong to
		// level index 0.
		int stars = GameScreen.countStar, score = (int) (GameScreen.levelScore * 100);
		tap(145, 260);
		frames(40);
		assertTrue(game.getScreen() instanceof LevelScreen);
		assertEquals(1, NewFarm.gameLevel);
		assertEquals(String.valueOf(stars), Gdx.app.getPreferences("NewFarm").getString("sa0"));
		assertEquals(String.valueOf(score), Gdx.app.getPreferences("NewFarm").getString("hs0"));
		// Three fruits at 100/3 each bring levelScore to at least 100, which saves as at least
		// 10000.
		assertTrue(score >= 10000);
		Play.level(1);
		assertEquals(2, GameScreen.levelno);
	}

	@Test
	public void winningTheLastLevelUnlocksNoFurtherLevel() {
		Play.toMenu();
		// A gameLevel of 99 unlocks index 99, which is level 100.
		NewFarm.gameLevel = 99;
		Play.level(99);
		win();
		tap(330, 260);
		frames(40);
		assertEquals(100, GameScreen.levelno);
		// Next after the last level plays level 100 again, and gameLevel stays at 99.
		assertEquals(99, NewFarm.gameLevel);
		win();
		tap(145, 260);
		frames(42);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void outOfMovesFailsAndRetryRestartsTheLevel() {
		// With one move left, the line does not meet the level's goal, so the level fails.
		GameScreen.moves = 1;
		Play.lineReady(1);
		swap(7, 6, 7, 7);
		for (int i = 0; i < 3000 && !GameScreen.isLevelFailedScreen; i++)
			frames(1);
		assertEquals(false, GameScreen.islevelCompleted);
		frames(40);
		tap(330, 260);
		frames(40);
		assertEquals(false, GameScreen.isLevelFailedScreen);
		assertEquals(25, GameScreen.moves);
		assertEquals(0, GameScreen.levelFruite[0]);
		assertEquals(0, NewFarm.gameLevel);
	}

	@Test
	public void backPausesTheBoardAndResumeGoesOn() {
		Play.lineReady(1);
		// BACKSPACE opens the pause, and a swap made while paused spends no move.
		Play.key(Keys.BACKSPACE);
		assertTrue(GameScreen.backbuttonpress);
		swap(7, 6, 7, 7);
		frames(40);
		assertEquals(25, GameScreen.moves);
		tap(360, 320);
		frames(40);
		assertEquals(false, GameScreen.backbuttonpress);
		// More frames pass after resuming before a swap is accepted.
		frames(20);
		swap(7, 6, 7, 7);
		frames(30);
		assertEquals(24, GameScreen.moves);
	}

	@Test
	public void homeInThePauseGoesBackToTheMap() {
		// The BACK key opens the same pause.
		Play.key(Keys.BACK);
		frames(30);
		tap(115, 320);
		frames(40);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}
}
