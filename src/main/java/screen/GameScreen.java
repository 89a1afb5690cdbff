/*
 * Runs a match-three level on an 8 x 8 board kept in static int matrices, so other classes read
 * and change the same board, goals and flags. Each frame render() calls update(), which advances
 * the swap, gem, bullet and egg animations. When none of these is running, every third frame it
 * also does one board step: a fall, else a line clear, else a coin pickup, else a reshuffle, else
 * the end-of-level checks. Touches from show() select, swap or use boosters only while nothing is
 * busy; swapped() then either spends a move and clears lines or sends the pair back. nextLevel()
 * must load level data before resetLevel() builds the board from it.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

import custom.Animation;
import custom.Drawtext;
import custom.Egg;
import custom.Gems;
import custom.ProgressBar;
import custom.ProjectileMotion;
import custom.Star;
import custom.TempTwoVector;
import custom.TreasureMove;
import custom.Vector2;
import custom.VerticalBullet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The level screen: an 8 x 8 board in the 480 x 800 view, row 0 at the top. GameScreen() is only a
 * handle for createDropGem and FruitesToCollect; GameScreen(NewFarm) is the screen.
 */
public class GameScreen implements Screen {
	public static final int screenW = 480, screenH = 800;
	public static final int rows = 8, cols = 8;
	/**
	 * Cell size in pixels: 8 cells of 58 take 464 of the 480-pixel width.
	 */
	public static float matblockheight = 58;
	public static float xspeed = 20;
	/**
	 * boardX is (480 - 464) / 2 = 8, so the board spans x 8 to 472, and y from boardTop 618 down
	 * to 154.
	 */
	static final float boardX = (screenW - cols * matblockheight) / 2, boardTop = 618;

	public static Random ran = new Random();
	/**
	 * Item code per cell: 1-5 fruits by colour, 6 and 7 bugs, 8 coin, 11-15 angry fruits, 31-35
	 * fruits in ice, 98 empty, 99 no cell; codes 9, 19, 29, 49, 59 and 69 cannot move and are
	 * handled case by case below.
	 */
	public static int[][] virtualMatrix = new int[rows][cols];
	/**
	 * Bonus level per cell; exchange() moves it with its item, and 'g' layout cells start at 2.
	 */
	public static int[][] gemsTypeMatrix = new int[rows][cols];
	/**
	 * Maps fruit colours 1-5 to indexes into Assets.gemarray, read from the second field of a
	 * level line.
	 */
	public static int[] gemsIndex = new int[5];
	public static int levelno = 1, moves, countStar, StackCounter;
	public static int levelcoin;
	/**
	 * stepSize is the progress share of one goal piece, 100 / total goal count; levelScore near
	 * 100 is one condition of completion.
	 */
	public static float levelScore, stepSize;
	/**
	 * An entry set to 0 earns a star when update() closes the level; resetLevel() sets all entries
	 * back to 1.
	 */
	public static int[] starImage = { 1, 1, 1 };
	public static Star movingStar;
	/**
	 * Goal i is code gemsToBeCollected[i]; noOfFruite[i] is its target, levelFruite[i] the count
	 * so far and tickSprite[i] whether it is met.
	 */
	public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();
	public static int[] noOfFruite = new int[0], levelFruite = new int[0];
	public static boolean[] tickSprite = new boolean[0];
	/**
	 * Booster i is active while levelcoin is at least 100 (i + 1); see powers().
	 */
	public static boolean[] isPowerActive = new boolean[5];
	public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
	public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
	public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
	public static ArrayList<TreasureMove> levelcompletecoin = new ArrayList<TreasureMove>();
	public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
	public static ArrayList<Egg> eggList = new ArrayList<Egg>();
	public static Animation fruiteAnimation;
	public static Music gsbgm;
	public static boolean isFruitAnimation, numberJump, canFinalTry, isGameSummaryPage, isLevelCompleteScreen,
			islevelCompleted, isLevelFailed, isLevelFailedScreen, isPlayingMode, ishomepage, resetGameLevel,
			canDetectTouch, isTouchEnable, backbuttonpress, isTimeGap, isUpdate, isMenuBtnPressed,
			isNextBtnPressed, isRetryBtnPressed;

	/** The current level as nextLevel() read it: moves and the eight layout rows. */
	static int levelMoves;
	static String[] levelLayout;
	/**
	 * Goal codes and their target counts from the level line, paired by index.
	 */
	static int[] levelGoals = new int[0], levelGoalCounts = new int[0];

	private NewFarm game;
	private OrthographicCamera camera;
	private Animation[][] cells;
	private ProgressBar progressBar;
	private Drawtext drawtext;
	private LevelComplete levelComplete;
	private LevelFailed levelFailed;
	private BackPress backPress;
	/**
	 * While swap is non-null the board counts as busy and its two cells are drawn empty; swapBack
	 * is true while a pair that made no line moves back.
	 */
	private TempTwoVector[] swap;
	private boolean swapBack;
	/**
	 * swapStep counts a swap's 30 frames; fallDelay spaces board steps three frames apart; selRow
	 * -1 and booster -1 mean no selection and no pending booster; downX, downY hold the last
	 * touch-down in view coordinates.
	 */
	private int swapStep, fallDelay, timeGap, selRow = -1, selCol, downX, downY, booster = -1;
	/**
	 * Start of the row a tractor drives; drawn until both bullet lists are empty.
	 */
	private Vector2 tractor;

	public GameScreen() {
	}

	public GameScreen(NewFarm game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenW, screenH);
		progressBar = new ProgressBar();
		drawtext = new Drawtext();
		levelComplete = new LevelComplete();
		levelFailed = new LevelFailed();
		gsbgm = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgm.ogg"));
		// Loaded first, because resetLevel() builds the board from the data nextLevel() stores.
		nextLevel();
		resetLevel();
	}

	// ------------------------------------------------------------------ geometry

	public static Vector2 getLeftBottom(int row, int col) {
		// Rows count down from the top: row 0, col 0 gives (8, 560) and row 7 gives y 154; rows -1
		// and 8 give y 618 and 96, just outside the board, used as bullet targets.
		return new Vector2(boardX + col * matblockheight, boardTop - (row + 1) * matblockheight);
	}

	public static Vector2 getMidPoint(float w, float h) {
		// Centres a w x h box: 100 x 50 gives (190, 375).
		return new Vector2((screenW - w) / 2, (screenH - h) / 2);
	}

	public static TextureRegion gettextureregion(TextureRegion region, int index, int size) {
		// Cuts frame index from a horizontal strip: index 2 with size 58 starts at x 116.
		return new TextureRegion(region, index * size, 0, size, region.getRegionHeight());
	}

	public static TextureRegion gettextureregion(TextureRegion region, int index, int w, int h) {
		return new TextureRegion(region, index * w, 0, w, h);
	}

	/** The x of a goal's icon in the header. */
	public static int getLeftFinalPosition(int code) {
		// With goals [2, 4], code 4 is at index 1, so its icon sits at x 204.
		return 150 + 54 * getindexofgemforlevelfruite(code);
	}

	public static int getindexofgemforlevelfruite(int code) {
		// A code that is not a goal gives indexOf -1, clamped to slot 0.
		return Math.max(0, gemsToBeCollected.indexOf(code));
	}

	public boolean FruitesToCollect(int code) {
		return gemsToBeCollected.contains(code);
	}

	/** Goal icons with their counts, or a tick once a goal is met; inDialog puts them in the failed dialog. */
	public static void drawgemstocollected(SpriteBatch batch, int x, boolean inDialog, boolean withCount) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			int code = gemsToBeCollected.get(i);
			// Header slots follow getLeftFinalPosition at y 740; dialog slots start at x + 100
			// with the same 54-pixel spacing at y 345.
			float gx = inDialog ? x + 100 + 54 * i : getLeftFinalPosition(code), gy = inDialog ? 345 : 740;
			// Code 9 takes the sunflower's third frame and code 17 a butterfly frame; any other
			// code indexes gemsIndex by code - 1, so it must be 1-5.
			TextureRegion icon = code == 9 ? gettextureregion(Assets.sunflower, 2, (int) matblockheight)
					: code == 17 ? gettextureregion(Assets.butterfly[1], 0, 100) : Assets.gemarray[gemsIndex[code - 1]];
			batch.draw(icon, gx, gy, 36, 36);
			// The remaining count is noOfFruite - levelFruite, floored at 0.
			if (tickSprite[i])
				batch.draw(Assets.tikbox, gx + 20, gy - 4, 20, 20);
			else if (withCount)
				Assets.headerfont20.draw(batch, "" + Math.max(0, noOfFruite[i] - levelFruite[i]), gx + 24, gy + 8);
		}
	}

	// ------------------------------------------------------------------ level data

	/**
	 * Reads level levelno from data/levels.txt: moves|five gem images|goals as code:count|eight
	 * layout rows joined by '/'. Past the last level, the last one is played again.
	 */
	public static void nextLevel() {
		// Splits on LF or CRLF; split drops trailing empty strings, so a final newline adds no
		// level.
		String[] lines = Gdx.files.internal("data/levels.txt").readString().split("\r?\n");
		// levelno must be at least 1: 0 would index line -1.
		levelno = Math.min(levelno, lines.length);
		// Example: "20|02413|2:15,4:10|row0/.../row7" gives 20 moves, colour 1 image 0, colour 2
		// image 2 and so on, and goals code 2 x 15 and code 4 x 10.
		String[] part = lines[levelno - 1].trim().split("\\|");
		levelMoves = Integer.parseInt(part[0]);
		for (int i = 0; i < 5; i++)
			gemsIndex[i] = part[1].charAt(i) - '0';
		String[] goals = part[2].split(",");
		levelGoals = new int[goals.length];
		levelGoalCounts = new int[goals.length];
		for (int i = 0; i < goals.length; i++) {
			levelGoals[i] = Integer.parseInt(goals[i].split(":")[0]);
			levelGoalCounts[i] = Integer.parseInt(goals[i].split(":")[1]);
		}
		// resetLevel() reads cols characters from each of these rows.
		levelLayout = part[3].split("/");
	}

	/** Rebuilds the board, counters, lists and flags of the current level. */
	private void resetLevel() {
		resetGameLevel = false;
		// Every animation list is emptied so nothing from the last attempt keeps busy() true or
		// lands on the new board.
		gemsToBeDeleted.clear();
		listOfProjectileStone.clear();
		listOfMovingTreasure.clear();
		levelcompletecoin.clear();
		HorizontalBullet.clear();
		VerticalBulletobject.clear();
		eggList.clear();
		gemsToBeCollected.clear();
		int total = 0;
		for (int i = 0; i < levelGoals.length; i++) {
			gemsToBeCollected.add(levelGoals[i]);
			total += levelGoalCounts[i];
		}
		// Cloned, so changes to noOfFruite leave levelGoalCounts intact for the next reset.
		noOfFruite = levelGoalCounts.clone();
		levelFruite = new int[levelGoals.length];
		tickSprite = new boolean[levelGoals.length];
		// Goals of 20 and 30 give total 50, so 2 points each; with no goals total is 0 and the
		// float division gives infinity.
		stepSize = 100f / total;
		levelScore = 0;
		moves = levelMoves;
		countStar = 0;
		StackCounter = 0;
		Arrays.fill(starImage, 1);
		movingStar = null;
		fruiteAnimation = null;
		// Boosters are recomputed from the coins carried into the level.
		powers();
		isFruitAnimation = true;
		isPlayingMode = true;
		isUpdate = true;
		canDetectTouch = true;
		numberJump = canFinalTry = islevelCompleted = isLevelCompleteScreen = isLevelFailed = isLevelFailedScreen = false;
		backbuttonpress = isTimeGap = isMenuBtnPressed = isNextBtnPressed = isRetryBtnPressed = false;
		swap = null;
		selRow = booster = -1;
		cells = new Animation[rows][cols];
		// Layout characters map by position to base codes: '.' and 'g' 0, '#' 99, 'i' 30, 'f' 29,
		// 't' 69, 'b' 6, 'a' 10, 'c' 8; a character not in the string gives index -1 and throws.
		String pieces = ".#igftbac";
		int[] codes = { 0, 99, 30, 0, 29, 69, 6, 10, 8 };
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				char p = levelLayout[r].charAt(c);
				int code = codes[pieces.indexOf(p)];
				gemsTypeMatrix[r][c] = p == 'g' ? 2 : 0;
				// Bases 0, 30 and 10 get a colour 1-5 added, giving 1-5, 31-35 or 11-15; cells
				// fill row by row, so the left and upper cells freeColour checks already belong to
				// this level.
				virtualMatrix[r][c] = code == 0 || code == 30 || code == 10 ? code + freeColour(r, c) : code;
			}
		// Ends once some swap of two movable neighbours makes a line.
		while (!hasMove())
			reshuffle();
	}

	/** A colour that makes no line with the two cells to the left or the two above. */
	private static int freeColour(int r, int c) {
		int colour;
		// At most two colours are ruled out, the left pair's and the upper pair's, so with five
		// colours the loop ends; cells whose matchColour is 0, such as 98 or 99, rule nothing out.
		do
			colour = ran.nextInt(5) + 1;
		while ((c >= 2 && matchColour(virtualMatrix[r][c - 1]) == colour && matchColour(virtualMatrix[r][c - 2]) == colour)
				|| (r >= 2 && matchColour(virtualMatrix[r - 1][c]) == colour && matchColour(virtualMatrix[r - 2][c]) == colour));
		return colour;
	}

	/** Gives the plain fruits new random colours, with no ready-made line. */
	private static void reshuffle() {
		// First every plain fruit becomes empty, then each is refilled in row order, so the cells
		// freeColour checks among them already hold new colours.
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (virtualMatrix[r][c] >= 1 && virtualMatrix[r][c] <= 5)
					virtualMatrix[r][c] = 98;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (virtualMatrix[r][c] == 98)
					virtualMatrix[r][c] = freeColour(r, c);
	}

	private static void powers() {
		// levelcoin 350 activates boosters 0-2; 500 activates all five.
		for (int i = 0; i < 5; i++)
			isPowerActive[i] = levelcoin >= 100 + 100 * i;
	}

	// ------------------------------------------------------------------ rules

	/** The colour a code matches with: fruits, fruits in ice and angry fruits by colour, bugs by kind. */
	static int matchColour(int code) {
		// Bugs 6 and 7 keep their own code, so they line up only with bugs of the same kind;
		// coins, 98 and 99 give 0 and never match.
		if (code >= 1 && code <= 7)
			return code;
		if (code >= 11 && code <= 15)
			return code - 10;
		if (code >= 31 && code <= 35)
			return code - 30;
		return 0;
	}

	/** Items that fall and can be swapped: fruits, bugs, coins and angry fruits. */
	static boolean isMovable(int code) {
		// Fruits in ice (31-35) match but cannot move; 98, 99 and codes 9, 19, 29, 49, 59 and 69
		// neither move nor match.
		return (code >= 1 && code <= 8) || (code >= 11 && code <= 15);
	}

	/** Each line of three or more: row, col, length, row step, col step, colour. */
	static ArrayList<int[]> findRuns() {
		ArrayList<int[]> runs = new ArrayList<int[]>();
		// d 0 scans rows left to right; d 1 scans columns top to bottom by trading a and b; the
		// bound b + n < cols serves both because rows equals cols.
		for (int d = 0; d < 2; d++)
			for (int a = 0; a < rows; a++)
				for (int b = 0; b < cols;) {
					int r = d == 0 ? a : b, c = d == 0 ? b : a, dr = d, dc = 1 - d, n = 1;
					int m = matchColour(virtualMatrix[r][c]);
					while (m != 0 && b + n < cols && matchColour(virtualMatrix[r + dr * n][c + dc * n]) == m)
						n++;
					if (m != 0 && n >= 3)
						runs.add(new int[] { r, c, n, dr, dc, m });
					// Jumping past the whole run keeps runs maximal: colours 2,2,2,2,1 in row 3
					// give one run {3, 0, 4, 0, 1, 2}. A cross or L gives one run per direction
					// sharing a cell.
					b += n;
				}
		return runs;
	}

	static boolean hasMove() {
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				for (int d = 0; d < 2; d++) {
					// Each cell is paired with its right (d 0) and lower (d 1) neighbour, covering
					// every adjacent pair once; a board that already holds a line also counts.
					int r2 = r + d, c2 = c + 1 - d;
					if (r2 < rows && c2 < cols && isMovable(virtualMatrix[r][c]) && isMovable(virtualMatrix[r2][c2])) {
						// Swapping back restores the board whatever the scan found.
						exchange(r, c, r2, c2);
						boolean line = !findRuns().isEmpty();
						exchange(r, c, r2, c2);
						if (line)
							return true;
					}
				}
		return false;
	}

	private static void exchange(int r, int c, int r2, int c2) {
		// Both matrices are swapped so the bonus level moves with its item.
		int code = virtualMatrix[r][c], type = gemsTypeMatrix[r][c];
		virtualMatrix[r][c] = virtualMatrix[r2][c2];
		gemsTypeMatrix[r][c] = gemsTypeMatrix[r2][c2];
		virtualMatrix[r2][c2] = code;
		gemsTypeMatrix[r2][c2] = type;
	}

	/** Clears the lines: bugs fly together, fruits go (to their goals unless an angry one is in the line). */
	private void clearRuns(ArrayList<int[]> runs) {
		// done stops a cell shared by a row run and a column run from being cleared twice.
		boolean[][] done = new boolean[rows][cols];
		boolean[] angry = new boolean[runs.size()];
		// First pass: a run is angry if any of its cells holds 11-15.
		for (int k = 0; k < runs.size(); k++) {
			int[] run = runs.get(k);
			for (int i = 0; i < run[2]; i++) {
				int code = virtualMatrix[run[0] + run[3] * i][run[1] + run[4] * i];
				angry[k] |= code >= 11 && code <= 15;
			}
		}
		for (int k = 0; k < runs.size(); k++) {
			int[] run = runs.get(k);
			for (int i = 0; i < run[2]; i++) {
				int r = run[0] + run[3] * i, c = run[1] + run[4] * i, code = virtualMatrix[r][c];
				if (done[r][c])
					continue;
				done[r][c] = true;
				if (code == 6 || code == 7) {
					// Bugs fly to the run's middle cell, index length / 2: cell 1 of a 3-run, cell
					// 2 of a 4-run.
					int mr = run[0] + run[3] * (run[2] / 2), mc = run[1] + run[4] * (run[2] / 2);
					eggList.add(new Egg(getLeftBottom(r, c), getLeftBottom(mr, mc), code, mr, mc));
					virtualMatrix[r][c] = 98;
				} else if (code >= 11 && code <= 15) {
					// Angry fruits fly straight up to the top of the screen.
					eggList.add(new Egg(getLeftBottom(r, c), new Vector2(getLeftBottom(r, c).x, screenH), code, r, c));
					virtualMatrix[r][c] = 98;
				} else
					clearCell(r, c, !angry[k]);
			}
			// Bug runs (colour 6 or 7) fire no leaves; leafBullets runs after the whole run is
			// marked done, so its bullets skip the run's own cells.
			if (run[2] >= 4 && run[5] <= 5)
				leafBullets(run, done);
		}
		play(Assets.matchtl);
	}

	/** The cell's item goes through Gems.Deletion; with toGoal, a fruit of a goal colour first flies to its goal, worth its bonus + 1. */
	private void clearCell(int r, int c, boolean toGoal) {
		int code = virtualMatrix[r][c];
		// Only plain fruits whose code is a goal fly; a 'g' cell, bonus 2, flies with flycount 3.
		if (toGoal && code >= 1 && code <= 5 && FruitesToCollect(code))
			flyToGoal(r, c, code, gemsTypeMatrix[r][c] + 1);
		gemsToBeDeleted.add(new Gems(getLeftBottom(r, c), r, c, code, 0, true, false, false, 0, false, false));
	}

	/** Sends a goal piece from its cell by way of the cells up-left of it to its goal in the header. */
	private static void flyToGoal(int r, int c, int code, int flycount) {
		// The path may pass rows and columns below 0, which getLeftBottom accepts. The end x is
		// the goal slot less 58 - (int)(480 * 0.07291) = 58 - 34 = 24, so slot 0 ends at (126,
		// 760).
		listOfMovingTreasure.add(new TreasureMove(getLeftBottom(r, c), getLeftBottom(r - 1, c - 1), getLeftBottom(r - 2, c - 2),
				new Vector2(getLeftFinalPosition(code) - (int) (matblockheight - (int) (screenW * 0.07291)), 760), code, flycount, r, c));
	}

	/** Marks the fruits of a row or column for the bullets that cross them. */
	private void waitForBullet(int r0, int c0, int dr, int dc, boolean[][] done) {
		// Walks cols cells along a row (dr 0) or rows cells down a column; only plain fruits not
		// yet cleared are marked.
		for (int i = 0; i < (dr == 0 ? cols : rows); i++) {
			int r = r0 + dr * i, c = c0 + dc * i;
			if (!done[r][c] && virtualMatrix[r][c] >= 1 && virtualMatrix[r][c] <= 5)
				gemsToBeDeleted.add(new Gems(getLeftBottom(r, c), r, c, virtualMatrix[r][c], 0, false, false, true, 0, false, true));
		}
	}

	/** A line of four or more fires two leaves along it, both ways past the board's edge, adding 2 to each fruit they cross. */
	private void leafBullets(int[] run, boolean[][] done) {
		// er, ec is the run's last cell: a row run of length 4 from col 2 ends at col 5.
		int r = run[0], c = run[1], er = r + run[3] * (run[2] - 1), ec = c + run[4] * (run[2] - 1);
		// Play bullets clear canFinalTry; driveRow sets it for tractor and bonus rows.
		canFinalTry = false;
		// A row run sends one bullet from its first cell to col -1 and one from its last cell to
		// col 8; a column run does the same toward rows -1 and 8, just outside the board.
		if (run[3] == 0) {
			waitForBullet(r, 0, 0, 1, done);
			HorizontalBullet.add(new VerticalBullet(getLeftBottom(r, c), getLeftBottom(r, -1), r, c, 8, 3));
			HorizontalBullet.add(new VerticalBullet(getLeftBottom(er, ec), getLeftBottom(r, cols), r, ec, 8, 2));
		} else {
			waitForBullet(0, c, 1, 0, done);
			VerticalBulletobject.add(new VerticalBullet(getLeftBottom(r, c), getLeftBottom(-1, c), r, c, 8, 1));
			VerticalBulletobject.add(new VerticalBullet(getLeftBottom(er, ec), getLeftBottom(rows, c), er, c, 8, 0));
		}
		play(Assets.specialgem);
	}

	/** A collecting bullet along a row: the tractor and the bonus round. */
	private void driveRow(int r) {
		canFinalTry = true;
		// A fresh done array, so every fruit in the row is marked.
		waitForBullet(r, 0, 0, 1, new boolean[rows][cols]);
		tractor = getLeftBottom(r, 0);
		HorizontalBullet.add(new VerticalBullet(tractor, getLeftBottom(r, cols), r, 0, 8, 2));
	}

	/** Sends count coins from x, y to the coin counter. */
	public void createDropGem(int count, float x, float y) {
		for (int i = 0; i < count; i++) {
			// StackCounter shifts each coin 6 pixels right of the one before and resets only in
			// resetLevel(); coins end at (30, 105), beside the coin icon drawn at (10, 105).
			listOfMovingTreasure.add(new TreasureMove(new Vector2(x + StackCounter * 6, y), new Vector2(x - 60, y + 60),
					new Vector2(30, y), new Vector2(30, 105), 8, 1, 0, 0));
			StackCounter++;
		}
	}

	private static void play(Sound sound) {
		// Stopping first restarts the sound instead of layering another instance on it.
		if (!Menu_Screen.SoundOff) {
			sound.stop();
			sound.play();
		}
	}

	// ------------------------------------------------------------------ play

	private boolean busy() {
		// While busy, touches are ignored and update() takes no board step; flying treasures and
		// projectiles do not count.
		return swap != null || !gemsToBeDeleted.isEmpty() || !eggList.isEmpty() || !HorizontalBullet.isEmpty()
				|| !VerticalBulletobject.isEmpty();
	}

	private void update() {
		// A swap lasts 30 frames; at frame 30 each piece snaps to its target so float steps cannot
		// leave it short or past, and swapped() then applies the exchange.
		if (swap != null && ++swapStep <= 30) {
			for (TempTwoVector t : swap) {
				Vector2 step = new Vector2(0, 0);
				step.ReturnDiff(t.current, t.finalp);
				if (swapStep == 30)
					t.current = t.finalp;
				else {
					step.Normalize();
					t.current = new Vector2(t.current.x + step.x * t.speed, t.current.y + step.y * t.speed);
				}
			}
			if (swapStep == 30)
				swapped();
		}
		// Each loop walks a copy, so the list may lose elements during the walk without a
		// ConcurrentModificationException.
		for (Gems g : new ArrayList<Gems>(gemsToBeDeleted)) {
			if (g.canDelete)
				g.Deletion();
			else if (g.canAnimate)
				g.Animate();
			else if (g.canSpecial)
				g.GrowShrink();
		}
		for (VerticalBullet b : new ArrayList<VerticalBullet>(HorizontalBullet)) {
			b.Update();
			b.Shooting(false, true, true);
		}
		for (VerticalBullet b : new ArrayList<VerticalBullet>(VerticalBulletobject)) {
			b.Update();
			b.Shooting(true, false, false);
		}
		// Once both bullet lists are empty, entries neither deleting nor animating are dropped so
		// they cannot keep busy() true, and canFinalTry falls back to whether the level is
		// completed.
		if (HorizontalBullet.isEmpty() && VerticalBulletobject.isEmpty()) {
			for (Gems g : new ArrayList<Gems>(gemsToBeDeleted))
				if (!g.canDelete && !g.canAnimate)
					gemsToBeDeleted.remove(g);
			canFinalTry = islevelCompleted;
			tractor = null;
		}
		for (Egg e : new ArrayList<Egg>(eggList))
			e.eggUpdate();
		for (ProjectileMotion p : new ArrayList<ProjectileMotion>(listOfProjectileStone))
			p.Update();
		if (movingStar != null)
			movingStar.Movement();
		// Board steps wait until nothing is busy, then run on every third frame, one step per
		// call.
		if (busy() || ++fallDelay < 3)
			return;
		fallDelay = 0;
		// Items drop one fall step per board step, so a column settles over several steps.
		if (fall())
			return;
		ArrayList<int[]> runs = findRuns();
		if (!runs.isEmpty()) {
			clearRuns(runs);
			return;
		}
		// A coin is collected when only no-cell (99) lies below it in its column, and an empty
		// cell stops the walk: a coin in row 6 above a 99 in row 7 is taken, one coin per step.
		for (int c = 0; c < cols; c++)
			for (int r = rows - 1; r >= 0 && virtualMatrix[r][c] != 98; r--)
				if (virtualMatrix[r][c] == 8) {
					clearCell(r, c, false);
					return;
				} else if (virtualMatrix[r][c] != 99)
					break;
		// A board with no possible swap is recoloured.
		if (!hasMove()) {
			reshuffle();
			play(Assets.gemsrearrange);
			return;
		}
		// End checks wait until no piece is still flying to a goal or to the coin counter.
		if (!listOfMovingTreasure.isEmpty() || isLevelCompleteScreen || isLevelFailedScreen)
			return;
		// 99.999 allows for float rounding when stepSize is summed; every goal tick is also
		// needed.
		if (!islevelCompleted && levelScore >= 99.999f && allTicks()) {
			islevelCompleted = true;
			canFinalTry = true;
		} else if (islevelCompleted && moves > 0) {
			// Each move left after completion is spent on a tractor in a random row.
			moves--;
			play(Assets.movesbonus);
			driveRow(ran.nextInt(rows));
		} else if (islevelCompleted) {
			// Each starImage entry that is 0 counts a star and sends a coin from its place at x
			// 85, 185 or 285.
			countStar = 0;
			for (int i = 0; i < 3; i++)
				if (starImage[i] == 0) {
					levelcompletecoin.add(new TreasureMove(new Vector2(85 + 100 * i, 420), new Vector2(85 + 100 * i, 300),
							new Vector2(30, 300), new Vector2(30, 105), 8, 1, 0, 0));
					countStar++;
				}
			isLevelCompleteScreen = true;
			play(Assets.game_win);
		} else if (moves <= 0) {
			// Reached only when the level is not completed and no moves remain.
			isLevelFailed = true;
			isLevelFailedScreen = true;
			play(Assets.gameover);
		}
	}

	private static boolean allTicks() {
		for (boolean tick : tickSprite)
			if (!tick)
				return false;
		return true;
	}

	/** One step of falling: each empty cell takes the nearest item above it that is not fixed, or a new fruit. */
	private static boolean fall() {
		boolean moved = false;
		for (int c = 0; c < cols; c++)
			for (int r = rows - 1; r >= 0; r--) {
				if (virtualMatrix[r][c] != 98)
					continue;
				// s skips fixed items, so items fall through them. Example, top down [fruit, 99,
				// 98]: row 2 takes the fruit from row 0 past the no-cell, then row 0, now empty
				// with nothing above, gets a new random fruit in the same step.
				int s = r - 1;
				while (s >= 0 && !isMovable(virtualMatrix[s][c]) && virtualMatrix[s][c] != 98)
					s--;
				// If the nearest open cell above is itself empty, this cell waits; that upper cell
				// is filled later in this scan and falls on the next step.
				if (s < 0)
					virtualMatrix[r][c] = ran.nextInt(5) + 1;
				else if (virtualMatrix[s][c] != 98)
					exchange(r, c, s, c);
				else
					continue;
				moved = true;
			}
		return moved;
	}

	private void startSwap(int r, int c, int r2, int c2) {
		// Textures and frames are captured now; drawBoard hides both cells and draws these copies
		// until swapped().
		swap = new TempTwoVector[] {
				new TempTwoVector(r, c, virtualMatrix[r][c], 0, getLeftBottom(r, c), getLeftBottom(r2, c2), texture(virtualMatrix[r][c]), frame(virtualMatrix[r][c])),
				new TempTwoVector(r2, c2, virtualMatrix[r2][c2], 0, getLeftBottom(r2, c2), getLeftBottom(r, c), texture(virtualMatrix[r2][c2]), frame(virtualMatrix[r2][c2])) };
		swapStep = 0;
		// Clearing the selection stops the same drag from starting another swap.
		selRow = -1;
		play(Assets.swapcrop);
	}

	private void swapped() {
		TempTwoVector a = swap[0], b = swap[1];
		exchange(a.row, a.col, b.row, b.col);
		swap = null;
		// A return trip only restores the board and spends no move.
		if (swapBack) {
			swapBack = false;
			return;
		}
		ArrayList<int[]> runs = findRuns();
		if (runs.isEmpty()) {
			// No line: the pair moves back and no move is spent.
			startSwap(b.row, b.col, a.row, a.col);
			swapBack = true;
		} else {
			moves--;
			clearRuns(runs);
		}
	}

	private void touchBoard(int r, int c) {
		if (r < 0 || r >= rows || c < 0 || c >= cols)
			return;
		// A pending booster takes the touch; otherwise a movable cell one step from the selection
		// is swapped with it, and any other touch selects that cell or, if it cannot move, clears
		// the selection.
		if (booster >= 0)
			useBooster(booster, r, c);
		else if (selRow >= 0 && Math.abs(r - selRow) + Math.abs(c - selCol) == 1 && isMovable(virtualMatrix[r][c]))
			startSwap(selRow, selCol, r, c);
		else {
			selRow = isMovable(virtualMatrix[r][c]) ? r : -1;
			selCol = c;
		}
	}

	/** Boosters 0 shovel, 1 tractor and 3 remover wait for a cell; 2 and 4 work at once. */
	private void touchBooster(int i) {
		if (!isPowerActive[i])
			return;
		// Choosing a booster replaces any pending one; boosters 2 and 4 ignore the cell they are
		// given.
		booster = -1;
		if (i == 0 || i == 1 || i == 3)
			booster = i;
		else
			useBooster(i, 0, 0);
	}

	private void useBooster(int i, int r, int c) {
		int code = virtualMatrix[r][c];
		booster = -1;
		selRow = -1;
		// Shovel: a fruit goes toward its goal, a butterfly (7) flies to goal 17, code 49 bursts;
		// any other cell returns before the cost is taken.
		if (i == 0) {
			if (code >= 1 && code <= 5)
				clearCell(r, c, true);
			else if (code == 7) {
				flyToGoal(r, c, 17, 1);
				virtualMatrix[r][c] = 98;
			} else if (code == 49) {
				Gems.BurstIceStone(r, c);
			} else
				return;
			fruiteAnimation = new Animation(r, c, Assets.shovel, 0, 0, 0, 20, true);
			play(Assets.shovelp);
		} else if (i == 1) {
			driveRow(r);
			play(Assets.tractor);
		} else if (i == 2) {
			// Every goal-coloured fruit gains one bonus level, capped at 9.
			for (int rr = 0; rr < rows; rr++)
				for (int cc = 0; cc < cols; cc++)
					if (virtualMatrix[rr][cc] <= 5 && FruitesToCollect(virtualMatrix[rr][cc]))
						gemsTypeMatrix[rr][cc] = Math.min(9, gemsTypeMatrix[rr][cc] + 1);
			play(Assets.specialgem);
		} else if (i == 3) {
			// Remover: a fruit clears every cell of its code; a 9, 19 or 29 bursts every cell
			// holding 9; other cells return before the cost is taken.
			if (!(code >= 1 && code <= 5) && code != 9 && code != 19 && code != 29)
				return;
			for (int rr = 0; rr < rows; rr++)
				for (int cc = 0; cc < cols; cc++)
					if (virtualMatrix[rr][cc] == code && code <= 5)
						clearCell(rr, cc, true);
					else if (virtualMatrix[rr][cc] == 9 && code > 5)
						Gems.BurstIceStone(rr, cc);
			play(Assets.bombexplode);
		} else {
			// Every bug 6 turns into 7 and throws five projectiles with random arguments in 30..50
			// and 5..15.
			for (int rr = 0; rr < rows; rr++)
				for (int cc = 0; cc < cols; cc++)
					if (virtualMatrix[rr][cc] == 6) {
						virtualMatrix[rr][cc] = 7;
						for (int k = 0; k < 5; k++)
							listOfProjectileStone.add(new ProjectileMotion(Assets.base[0], getLeftBottom(rr, cc).x, getLeftBottom(rr, cc).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
					}
			play(Assets.crackegg);
		}
		// The cost matches the threshold in powers(): with levelcoin 350, booster 1 costs 200,
		// leaving 150, and only booster 0 stays active.
		levelcoin -= 100 * (i + 1);
		powers();
	}

	// ------------------------------------------------------------------ drawing

	private static TextureRegion texture(int code) {
		// Iced fruits use their plain colour's image; drawBoard adds the ice on top.
		if (code >= 1 && code <= 5)
			return Assets.gemarray[gemsIndex[code - 1]];
		if (code >= 31 && code <= 35)
			return Assets.gemarray[gemsIndex[code - 31]];
		if (code >= 11 && code <= 15)
			return Assets.angrygemarray[gemsIndex[code - 11]];
		switch (code) {
		case 6:
			return Assets.symbol[4];
		case 7:
			return Assets.butterfly[0];
		case 8:
			return Assets.coins;
		case 29: case 19: case 9:
			return Assets.sunflower;
		case 69: case 59:
			return Assets.sulgumleaf[code == 69 ? 0 : 1];
		// Any other code, such as 10 or 49, gets Sulgum[0].
		default:
			return Assets.Sulgum[0];
		}
	}

	private static int frame(int code) {
		// Sunflower codes pick their strip frame: 19 gives 1, 9 gives 2, 29 gives 0.
		return code == 19 ? 1 : code == 9 ? 2 : 0;
	}

	private void drawBoard(SpriteBatch batch) {
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				int code = virtualMatrix[r][c];
				if (code == 99)
					continue;
				Vector2 p = getLeftBottom(r, c);
				// No-cell (99) draws nothing; other cells get a checkerboard tile chosen by (r +
				// c) % 2.
				batch.draw(Assets.outlineArray[(r + c) % 2], p.x, p.y, matblockheight, matblockheight);
				boolean hidden = swap != null && ((swap[0].row == r && swap[0].col == c) || (swap[1].row == r && swap[1].col == c));
				if (code == 98 || hidden) {
					// Clearing the cache makes the next item here start a new Animation.
					cells[r][c] = null;
					continue;
				}
				int setIndex = code >= 31 && code <= 35 ? code - 30 : code;
				// One Animation is cached per cell and rebuilt only when its set changes, keeping
				// its frame timing; iced fruits share the plain colour's set.
				if (cells[r][c] == null || cells[r][c].setIndex != setIndex)
					cells[r][c] = new Animation(r, c, texture(code), setIndex, frame(code), frame(code), 5, false);
				if (isUpdate)
					cells[r][c].Update();
				cells[r][c].Draw(batch);
				if (code >= 31 && code <= 35)
					batch.draw(Assets.ice1, p.x, p.y, matblockheight, matblockheight);
				if (r == selRow && c == selCol)
					batch.draw(Assets.powerglow, p.x, p.y, matblockheight, matblockheight);
			}
		if (swap != null)
			for (TempTwoVector t : swap)
				batch.draw(gettextureregion(t.texture, t.frameX, (int) matblockheight), t.current.x, t.current.y, matblockheight, matblockheight);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		SpriteBatch batch = game.batch;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The back dialog stops updates; update() runs before drawing so each frame shows the
		// state it just computed.
		if (isUpdate && !backbuttonpress)
			update();
		// Touches are ignored for the 16 frames of a time gap.
		if (isTimeGap && ++timeGap > 15) {
			isTimeGap = false;
			timeGap = 0;
		}
		if (!backbuttonpress)
			numberJump = false;
		batch.draw(Assets.background, 0, 0, screenW, screenH);
		batch.draw(Assets.header, 0, 680, screenW, 120);
		progressBar.drawprogressbar(batch);
		drawgemstocollected(batch, 0, false, true);
		drawBoard(batch);
		for (Gems g : new ArrayList<Gems>(gemsToBeDeleted))
			g.Draw(batch);
		for (VerticalBullet b : HorizontalBullet)
			b.Draw(batch);
		for (VerticalBullet b : VerticalBulletobject)
			b.Draw(batch);
		if (tractor != null)
			batch.draw(Assets.tracter, tractor.x, tractor.y, matblockheight, matblockheight);
		for (Egg e : eggList)
			e.eggDraw(batch);
		for (ProjectileMotion p : listOfProjectileStone)
			p.Draw(batch);
		for (TreasureMove t : new ArrayList<TreasureMove>(listOfMovingTreasure))
			t.Draw(batch);
		if (fruiteAnimation != null) {
			fruiteAnimation.Draw(batch);
			fruiteAnimation.Update();
		}
		if (movingStar != null)
			batch.draw(Assets.star[0], movingStar.current.x - movingStar.scaling / 4, movingStar.current.y - movingStar.scaling / 4,
					15 + movingStar.scaling / 2, 15 + movingStar.scaling / 2);
		batch.draw(gettextureregion(Assets.coins, 0, (int) matblockheight), 10, 105, 40, 40);
		drawtext.drawlevelandmovetext(batch);
		for (int i = 0; i < 5; i++) {
			batch.draw(isPowerActive[i] ? Assets.symbol[i] : Assets.graysymbol[i], 110 + 72 * i, 20, 64, 64);
			if (booster == i)
				batch.draw(Assets.powerglow, 110 + 72 * i, 20, 64, 64);
		}
		// Only one overlay draws, in this order of priority.
		if (isLevelCompleteScreen)
			levelComplete.onlevelcompleted(batch);
		else if (isLevelFailedScreen)
			levelFailed.onlevelFailed(batch);
		else if (backbuttonpress)
			backPress.drawbutton(batch);
		batch.end();
		// Leaving or resetting happens after batch.end(), so no rebuild or dispose runs inside an
		// open batch; dispose() stops this screen's music.
		if (ishomepage) {
			ishomepage = false;
			resetGameLevel = false;
			isPlayingMode = false;
			game.setScreen(new LevelScreen(game));
			dispose();
		} else if (resetGameLevel)
			resetLevel();
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int sx, int sy, int pointer, int button) {
				// Maps window pixels to the 480 x 800 view with y up: on a 960 x 1600 window,
				// (100, 400) becomes (50, 600).
				int x = sx * screenW / Gdx.graphics.getWidth(), y = screenH - sy * screenH / Gdx.graphics.getHeight();
				downX = x;
				downY = y;
				if (isLevelCompleteScreen)
					levelComplete.onTouchDown(x, y);
				else if (isLevelFailedScreen)
					levelFailed.onTouchDown(x, y);
				else if (backbuttonpress)
					backPress.backtouch(x, y);
				else if (canDetectTouch && !isTimeGap && !busy() && !islevelCompleted) {
					// Booster buttons are 64 wide every 72 pixels from x 110: x 190 gives 80 % 72
					// = 8, button 1; x 180 lands in a gap and goes to the board, where its row is
					// off the board. On the board, y 600 gives row floor(18 / 58) = 0, and y above
					// 618 gives a negative row that touchBoard rejects.
					if (y >= 20 && y <= 84 && x >= 110 && (x - 110) % 72 < 64 && (x - 110) / 72 < 5)
						touchBooster((x - 110) / 72);
					else
						touchBoard((int) Math.floor((boardTop - y) / matblockheight), (int) Math.floor((x - boardX) / matblockheight));
				}
				return true;
			}

			@Override
			public boolean touchDragged(int sx, int sy, int pointer) {
				int x = sx * screenW / Gdx.graphics.getWidth(), y = screenH - sy * screenH / Gdx.graphics.getHeight();
				int dx = x - downX, dy = y - downY;
				// A drag over 29 pixels (half a cell, Manhattan) moves the selected item one cell
				// along its main axis; dy points up while rows count down, hence selRow -
				// signum(dy). startSwap clears selRow, so one drag swaps once.
				if (selRow >= 0 && booster < 0 && canDetectTouch && !busy() && !backbuttonpress && Math.abs(dx) + Math.abs(dy) > matblockheight / 2) {
					if (Math.abs(dx) > Math.abs(dy))
						touchBoard(selRow, selCol + Integer.signum(dx));
					else
						touchBoard(selRow - Integer.signum(dy), selCol);
				}
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				// Back, or Backspace on desktop, opens the dialog and freezes updates and board
				// touches, but not over the complete or failed screens.
				if ((keycode == Keys.BACK || keycode == Keys.BACKSPACE) && !backbuttonpress && !isLevelCompleteScreen && !isLevelFailedScreen) {
					backPress = new BackPress();
					backbuttonpress = true;
					isUpdate = false;
					numberJump = true;
					canDetectTouch = false;
				}
				return true;
			}
		});
		// Music plays only while it is switched on in the menu.
		if (Menu_Screen.Music) {
			gsbgm.setLooping(true);
			gsbgm.play();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// gsbgm is static and replaced by each new GameScreen; stopping before disposing ends
		// playback.
		gsbgm.stop();
		gsbgm.dispose();
	}
}
