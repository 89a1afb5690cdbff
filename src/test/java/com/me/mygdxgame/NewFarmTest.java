/*
 * Round-trips the player's progress through NewFarm.saveState and getState. The test sets the
 * level, one star count, one high score, coins and both sound flags. It saves, overwrites every
 * value, then loads and expects each value back. Play.toMenu begins the test from cleared
 * preferences.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import screen.GameScreen;
import screen.Menu_Screen;
import screen.Play;

public class NewFarmTest {

	@Test
	public void savedProgressComesBackOnTheNextStart() {
		Play.toMenu();
		NewFarm.gameLevel = 7;
		NewFarm.starArray[3] = 2;
		NewFarm.highscoreArray[99] = 12345;
		GameScreen.levelcoin = 340;
		Menu_Screen.Music = false;
		Menu_Screen.SoundOff = true;
		NewFarm.saveState();
		// The copies keep the saved contents, because the fields are replaced with new arrays
		// below.
		int[] stars = NewFarm.starArray.clone(), scores = NewFarm.highscoreArray.clone();
		NewFarm.gameLevel = 0;
		// Fresh zeroed arrays make getState fill new storage, so old contents cannot make the
		// check pass.
		NewFarm.starArray = new int[NewFarm.TotalLevel];
		NewFarm.highscoreArray = new int[NewFarm.TotalLevel];
		GameScreen.levelcoin = 0;
		Menu_Screen.Music = true;
		Menu_Screen.SoundOff = false;
		NewFarm.getState();
		assertEquals(7, NewFarm.gameLevel);
		assertArrayEquals(stars, NewFarm.starArray);
		assertArrayEquals(scores, NewFarm.highscoreArray);
		assertEquals(340, GameScreen.levelcoin);
		assertEquals(false, Menu_Screen.Music);
		assertEquals(true, Menu_Screen.SoundOff);
	}
}
