/*
 * Holds a gem's position, color code and gem number as public fields set once by the constructor.
 */
package custom;

public class ColorGem {
    public Vector2 position;
    public int color;
    public int colorGemNumber;
    public ColorGem(Vector2 position, int color, int colorGemNumber){
        this.position = position;
        this.color = color;
        this.colorGemNumber = colorGemNumber;
    }
}
