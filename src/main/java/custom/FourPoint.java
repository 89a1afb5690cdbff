/*
 * Holds four public float values, all set by its one constructor.
 */
package custom;

public class FourPoint {

	public float a, b, c, d;

	public FourPoint(float a, float b, float c, float d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
