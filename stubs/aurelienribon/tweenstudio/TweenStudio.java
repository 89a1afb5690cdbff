// Stand-in for the old aurelienribon.tweenstudio editor, which no registry serves: it holds the
// sequence under edit and its editor.
package aurelienribon.tweenstudio;

import aurelienribon.libgdx.tween.TweenSequence;

public class TweenStudio {
	private final TweenSequence sequence;
	private final TweenStudioEditor editor;

	public TweenStudio(TweenSequence sequence, TweenStudioEditor editor) {
		this.sequence = sequence;
		this.editor = editor;
	}
}
