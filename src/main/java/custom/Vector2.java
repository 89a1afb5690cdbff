/*
 * Mutable float 2D point with helpers for normalising, difference, distance and exact arrival
 * checks used by movement code.
 */
package custom;

public class Vector2 {

	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void Normalize()
	{
		// A zero vector has length 0, and dividing by it sets both fields to NaN.
		double length = Math.sqrt(x*x+y*y);
		x=(float) (x/ length) ;
		y=(float) (y/ length);
	}
	
	public void ReturnDiff(Vector2 curr, Vector2 fin)
	{
		this.x = fin.x - curr.x;
		this.y = fin.y - curr.y;
	}
	public static  float getDistance( Vector2 curr, Vector2 fin)
	{
		
	  return (float) Math.sqrt((fin.x - curr.x)*(fin.x - curr.x) + (fin.y - curr.y)*(fin.y - curr.y));
	}
	public static boolean isTargetReached(Vector2 current,  Vector2 fin )
	{
		// The comparison is exact, so a point stepped toward fin counts as reached only when it
		// lands on it exactly.
		if(current.x == fin.x && current.y == fin.y )
			return true;
		else
			return false;
	}

	

}
