/*
 * Produces a swinging angle. getrotation() moves rotation one step toward 15 or back toward -1 on
 * even counter values, turning at those ends. getrotation(mod) returns the angle negated for mod
 * 0, 2 and 4, and unchanged for any other mod.
 */
package custom;

public class ToAndFroRotation {

	private int rotation;
	private int icounter;
	private boolean max;

	public ToAndFroRotation(int rotation, int icounter, boolean max) {

		this.rotation = rotation;
		this.icounter = icounter;
		this.max = max;

	}

	public int getrotation(int mod) {

		switch (mod) {

		case 0:
			return -rotation;

		case 1:
			return rotation;

		case 2:
			return -rotation;

		case 3:
			return rotation;

		case 4:
			return -rotation;

		default:
			return rotation;

		}
	}

	public void getrotation() {

		icounter++;

		if (icounter % 2 == 0) {

			if (max) {

				rotation++;
				if (rotation == 15)
					max = false;
			} else {
				rotation--;
				if (rotation == -1)
					max = true;

			}

		}

		// The counter wraps from 11 to 0, so steps happen at counts 2, 4, 6, 8 and 10, which is
		// five steps per eleven calls.
		if (icounter == 11)
			icounter = 0;

	}

}
