/*
 * Counts calls and advances a frame index every di calls, wrapping to 0 after noOfFrame frames;
 * with di 50 and 10 frames, one loop takes 500 calls.
 */
package custom;

public class FrameIncrement
{
	int frame = 0;
	int counter = 0;
	int di = 0;
	public FrameIncrement(int downincrement)
	{
		this.di = downincrement;
	}
	public int getframeindex(int noOfFrame)
	{
		this.counter++;
		if(this.counter % this.di == 0)
		{
			this.frame += 1;
			if(this.frame == noOfFrame)
			{
				this.frame = 0;
				this.counter = 0;
			}
		}
		return this.frame;
	}
}
