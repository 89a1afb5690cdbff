package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

import java.util.Arrays;

/**
 * Settings view drawn over the menu: Music and Sound switches and Reset game. sound[0] shows a
 * switch that is on, sound[1] one that is off. Every change is saved at once.
 */
public class SettingPage {
	private Rectangle music = new Rectangle(240, 470, 150, 70);
	private Rectangle sound = new Rectangle(240, 370, 150, 70);
	private Rectangle reset = new Rectangle(140, 250, 200, 80);

	public void settingpageDraw(SpriteBatch batch) {
		batch.draw(Assets.trans, 0, 0, GameScreen.screenW, GameScreen.screenH);
		Assets.bigfont.draw(batch, "Settings", 100, 680);
		Assets.headerfont26.draw(batch, "Music", 90, 515);
		Assets.headerfont26.draw(batch, "Sound", 90, 415);
		// SoundOff true means muted, so its switch reads the other way round.
		batch.draw(Assets.sound[Menu_Screen.Music ? 0 : 1], music.x, music.y, music.width, music.height);
		batch.draw(Assets.sound[Menu_Screen.SoundOff ? 1 : 0], sound.x, sound.y, sound.width, sound.height);
		batch.draw(Assets.resetgame, reset.x, reset.y, reset.width, reset.height);
	}

	public void settingtouch(int x, int y) {
		if (music.contains(x, y)) {
			Menu_Screen.Music = !Menu_Screen.Music;
			if (Menu_Screen.Music) {
				Assets.bgm.setLooping(true);
				Assets.bgm.play();
			} else
				Assets.bgm.stop();
		} else if (sound.contains(x, y)) {
			Menu_Screen.SoundOff = !Menu_Screen.SoundOff;
		} else if (reset.contains(x, y)) {
			NewFarm.gameLevel = 0;
			Arrays.fill(NewFarm.starArray, 0);
			Arrays.fill(NewFarm.highscoreArray, 0);
			GameScreen.levelcoin = 0;
		} else
			return;
		if (!Menu_Screen.SoundOff) {
			Assets.click.stop();
			Assets.click.play();
		}
		NewFarm.saveState();
	}
}
