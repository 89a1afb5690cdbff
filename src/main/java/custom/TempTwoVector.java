/*
 * Holds a tile's grid slot, score, texture, frame and its move from current to finalp. The
 * constructor sets speed to a thirtieth of the distance, so steps of that size cover the move in
 * 30 steps; for example, distance 90 gives speed 3.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TempTwoVector {
	
	public int row,col,score;
	public Vector2 current = new Vector2(0,0);
	public Vector2 finalp= new Vector2(0,0);
	public float speed;
	public int frameX;

	public int Index;
	public TextureRegion texture; 
	
	public TempTwoVector( int row, int col, int Index,int score,  Vector2 current, Vector2 finalp, TextureRegion texture, int frameX) {
		this.row = row;
		this.col = col;
		this.Index = Index;
		this.score = score;
		this.current = current;
		this.finalp = finalp;
		this.speed = Vector2.getDistance(current, finalp) / 30f;
		this.texture = texture;
 		this.frameX = frameX;
	}
	
}
