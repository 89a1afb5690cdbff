package com.me.mygdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Runs the game on libGDX's desktop backend in a 480 x 800 window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("NewFarm");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new NewFarm(), config);
	}
}
