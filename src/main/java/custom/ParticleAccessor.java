/*
 * Lets the Tween Engine read and write a Particle's position: type 1 tweens x, type 2 tweens y and
 * type 3 tweens both. The count that getValues returns tells the engine how many slots it filled.
 */
package custom;

import aurelienribon.tweenengine.TweenAccessor;

public class ParticleAccessor implements TweenAccessor<Particle> {

	    public static final int POSITION_X = 1;
	    public static final int POSITION_Y = 2;
	    public static final int POSITION_XY = 3;

	    @Override
	    public int getValues(Particle target, int tweenType, float[] returnValues) {
	        switch (tweenType) {
	            case POSITION_X: returnValues[0] = target.getX(); return 1;
	            case POSITION_Y: returnValues[0] = target.getY(); return 1;
	            case POSITION_XY:
	                returnValues[0] = target.getX();
	                returnValues[1] = target.getY();
	                return 2;
	            // An unknown type fails here only when assertions are enabled; otherwise -1 is
	            // returned.
	            default: assert false; return -1;
	        }
	    }

	    @Override
	    public void setValues(Particle target, int tweenType, float[] newValues) {
	        // newValues must hold as many entries as getValues reported for the same tween type.
	        switch (tweenType) {
	            case POSITION_X: target.setX(newValues[0]); break;
	            case POSITION_Y: target.setY(newValues[0]); break;
	            case POSITION_XY:
	                target.setX(newValues[0]);
	                target.setY(newValues[1]);
	                break;
	            default: assert false; break;
	        }
	    }
	}
