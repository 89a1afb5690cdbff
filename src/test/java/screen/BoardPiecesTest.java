/*
 * Checks what a line on row 7 does to special pieces around it. Each test opens a level with
 * level(), which readies row 7 with a code. It puts a piece code next to or inside the line, swaps
 * (7, 6) with (7, 7), and then runs frames. After that it checks cell codes or the game's static
 * lists. The board is GameScreen.virtualMatrix, so writes here change the game's own board.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static screen.Play.frames;
import static screen.Play.settle;
import static screen.Play.swap;

import com.me.mygdxgame.NewFarm;

import custom.VerticalBullet;

import java.util.Random;

import org.junit.Test;

/** Each piece through a line that the player makes on row 7 (see Play.lineReady). */
public class BoardPiecesTest {
	private static int[][] board = GameScreen.virtualMatrix;

	/**
	 * Starts from a fresh menu. It sets gameLevel to p so the map unlocks level p + 1, and seeds
	 * the refill Random with 11 so that new pieces repeat from run to run.
	 */
	private static void level(int p, int code) {
		Play.toMenu();
		NewFarm.gameLevel = p;
		Play.level(p);
		GameScreen.ran = new Random(11);
		Play.lineReady(code);
	}

	@Test
	public void aLineBesideAFlowerGrowsIt() {
		level(0, 1);
		// Row 6, column 5 is directly above the line cell (7, 5).
		board[6][5] = 29;
		swap(7, 6, 7, 7);
		frames(30);
		assertEquals(19, board[6][5]);
	}

	@Test
	public void aLineThroughIceBreaksItAndKeepsTheFruit() {
		level(0, 1);
		board[7][5] = 31;
		swap(7, 6, 7, 7);
		frames(30);
		assertEquals(1, board[7][5]);
		// 98 marks a cleared cell; Play.settle treats the board as still only when no 98 is left.
		assertEquals(98, board[7][4]);
		assertEquals(5, GameScreen.listOfProjectileStone.size());
	}

	@Test
	public void sleepingBugsInALineWakeAsOneBug() {
		level(0, 6);
		swap(7, 6, 7, 7);
		frames(30);
		assertEquals(98, board[7][4]);
		// Both sleeping bugs in the line give one egg each, with the result checked after
		// settling.
		assertEquals(2, GameScreen.eggList.size());
		settle();
		assertEquals(7, board[7][5]);
	}

	@Test
	public void awakedBugsInALineMakeAButterflyForItsGoal() {
		level(60, 7);
		// This is the goal slot that counts piece 17.
		int slot = GameScreen.gemsToBeCollected.indexOf(17);
		swap(7, 6, 7, 7);
		settle();
		assertEquals(1, GameScreen.levelFruite[slot]);
		assertTrue(GameScreen.tickSprite[slot]);
	}

	@Test
	public void anAngryFruitInALineCollectsNothing() {
		level(0, 1);
		board[7][5] = 11;
		swap(7, 6, 7, 7);
		frames(30);
		assertTrue(GameScreen.listOfMovingTreasure.isEmpty());
		assertEquals(1, GameScreen.eggList.size());
		assertEquals(98, board[7][5]);
	}

	@Test
	public void aGrownTurnipGivesFourCoins() {
		level(0, 1);
		board[6][5] = 49;
		swap(7, 6, 7, 7);
		frames(30);
		assertEquals(69, board[6][5]);
		settle();
		assertEquals(4, GameScreen.levelcoin);
	}

	@Test
	public void aLineOfFourAddsTwoToTheFruitsInItsRow() {
		level(0, 1);
		// Column 3 set to 1 stretches the line to columns 3 to 6, four long. The 2 at column 6 is
		// what the swap moves to column 7.
		board[7][3] = 1;
		board[7][6] = 2;
		swap(7, 6, 7, 7);
		frames(100);
		assertTrue(GameScreen.HorizontalBullet.isEmpty());
		// Columns 0, 1, 2 and 7 are the row's cells outside the line.
		for (int c : new int[] { 0, 1, 2, 7 })
			assertEquals(2, GameScreen.gemsTypeMatrix[7][c]);
	}

	@Test
	public void aLeafGoingLeftStopsAtTheBoardsEdge() {
		// No level is opened here, so the static deletion list is emptied by hand.
		GameScreen.gemsToBeDeleted.clear();
		VerticalBullet leaf = new VerticalBullet(GameScreen.getLeftBottom(7, 0), GameScreen.getLeftBottom(7, -1), 7, 0, 8, 3);
		GameScreen.HorizontalBullet.add(leaf);
		// 58 px at 8 a frame: the eighth frame ends on the edge.
		for (int i = 0; i < 8; i++)
			leaf.Shooting(false, true, true);
		assertFalse(GameScreen.HorizontalBullet.contains(leaf));
	}
}
