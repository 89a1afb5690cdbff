/*
 * Exercises the booster bar on level 1 with a set coin balance. booster(i) taps button i, tapCell
 * picks the target, and the test checks the board, the flying-fruit list and the coins afterwards.
 * Codes seen here are 1 for the goal fruit, 6 for a sleeping bug, 7 for an awakened bug, 9 for a
 * bloom, 49 for a turnip that becomes 69 when dug, and 98 for a cleared cell.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static screen.Play.frames;
import static screen.Play.settle;
import static screen.Play.tapCell;

import java.util.Random;

import org.junit.Test;

/** Boosters in the bar at the bottom of level 1, whose goal is fruit 1. */
public class BoostersTest {
	private static int[][] board = GameScreen.virtualMatrix;

	/**
	 * The coins are set before the level opens, and the refill Random is seeded with 3.
	 */
	private static void level(int coins) {
		Play.toMenu();
		GameScreen.levelcoin = coins;
		Play.level(0);
		GameScreen.ran = new Random(3);
		Play.lineReady(1);
	}

	private static void booster(int i) {
		// Button i is centred at x = 110 + 72i + 32, y = 52. For i = 3 that gives x = 358.
		Play.tap(110 + 72 * i + 32, 52);
	}

	private static int count(int code) {
		int n = 0;
		for (int[] row : board)
			for (int cell : row)
				n += cell == code ? 1 : 0;
		// The count is over the whole board, so it gives totals such as how many 1s the remover
		// must take.
		return n;
	}

	@Test
	public void aGreyBoosterDoesNothing() {
		// With 399 coins booster 3 stays inactive, so the tap leaves the fruit in place and the
		// coins unchanged.
		level(399);
		assertEquals(false, GameScreen.isPowerActive[3]);
		booster(3);
		tapCell(7, 4);
		frames(2);
		assertEquals(1, board[7][4]);
		assertEquals(399, GameScreen.levelcoin);
	}

	@Test
	public void theShovelDigsAFruitAnAwakedBugAndAGrownTurnip() {
		level(300);
		booster(0);
		tapCell(7, 4);
		frames(1);
		assertEquals(98, board[7][4]);
		assertEquals(1, GameScreen.listOfMovingTreasure.size());
		settle();
		// The first dig has settled, so column 0 can be given an awakened bug for the second dig.
		board[7][0] = 7;
		booster(0);
		tapCell(7, 0);
		assertEquals(98, board[7][0]);
		settle();
		board[7][7] = 49;
		booster(0);
		tapCell(7, 7);
		assertEquals(69, board[7][7]);
		// The 300 coins are spent by the third dig, which also leaves the shovel inactive.
		assertEquals(0, GameScreen.levelcoin);
		assertEquals(false, GameScreen.isPowerActive[0]);
		settle();
		// Settling collects the grown turnip, which adds 4 coins.
		assertEquals(4, GameScreen.levelcoin);
	}

	@Test
	public void theTractorClearsAndCollectsARow() {
		level(200);
		booster(1);
		tapCell(7, 0);
		assertTrue(GameScreen.canFinalTry);
		frames(70);
		// Fruit from the row is either counted already or still flying, so the sum is checked.
		assertEquals(3, GameScreen.levelFruite[0] + GameScreen.listOfMovingTreasure.size());
		assertEquals(0, GameScreen.levelcoin);
		assertEquals(false, GameScreen.canFinalTry);
	}

	@Test
	public void plusOneGivesEveryGoalFruitABonus() {
		level(300);
		booster(2);
		for (int r = 0; r < GameScreen.rows; r++)
			for (int c = 0; c < GameScreen.cols; c++)
				assertEquals(board[r][c] == 1 ? 1 : 0, GameScreen.gemsTypeMatrix[r][c]);
		assertEquals(0, GameScreen.levelcoin);
	}

	@Test
	public void theRemoverTakesEveryFruitOfAColourOrEveryBloom() {
		level(800);
		GameScreen.noOfFruite[0] = 99;
		int ones = count(1);
		booster(3);
		tapCell(7, 4);
		frames(1);
		assertEquals(0, count(1));
		assertEquals(ones, GameScreen.listOfMovingTreasure.size());
		settle();
		// Two blooms in row 0 give the second use of the remover something to take.
		board[0][0] = 9;
		board[0][7] = 9;
		booster(3);
		tapCell(0, 0);
		assertEquals(0, count(9));
		assertEquals(0, GameScreen.levelcoin);
	}

	@Test
	public void theBugCrackerWakesEverySleepingBug() {
		level(500);
		board[0][0] = board[2][3] = 6;
		booster(4);
		assertEquals(0, count(6));
		// A woken bug reads as 7, as (2, 3) shows.
		assertEquals(7, board[2][3]);
		assertEquals(10, GameScreen.listOfProjectileStone.size());
		assertEquals(0, GameScreen.levelcoin);
	}

	@Test
	public void theBonusRoundSpendsTheMovesLeftBeforeTheDialog() {
		level(0);
		GameScreen.noOfFruite[0] = 3;
		// A goal of three with a step of 100/3 fills the score bar at exactly 100 once the line is
		// collected.
		GameScreen.stepSize = 100f / 3;
		// The swap spends one of 4 moves, leaving 3 when the level completes; the bonus round then
		// spends those 3 before the dialog.
		GameScreen.moves = 4;
		Play.swap(7, 6, 7, 7);
		for (int i = 0; i < 5000 && !GameScreen.islevelCompleted; i++)
			frames(1);
		float growth = GameScreen.levelScore;
		assertEquals(3, GameScreen.moves);
		for (int i = 0; i < 5000 && !GameScreen.isLevelCompleteScreen; i++)
			frames(1);
		assertEquals(0, GameScreen.moves);
		assertTrue(GameScreen.levelScore > growth);
	}
}
