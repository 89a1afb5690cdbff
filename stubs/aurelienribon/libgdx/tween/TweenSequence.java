// Stand-in for the old aurelienribon.libgdx.tween library, which no registry serves: tweens that
// run one after another.
package aurelienribon.libgdx.tween;

import java.util.Arrays;
import java.util.List;

public class TweenSequence {
	final List<Tween> tweens;

	private TweenSequence(Tween[] tweens) {
		this.tweens = Arrays.asList(tweens);
	}

	public static TweenSequence set(Tween... tweens) {
		return new TweenSequence(tweens);
	}
}
