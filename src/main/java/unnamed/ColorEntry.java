/*
 * Immutable red, green and blue triple; the values are stored exactly as given, with no range
 * check and no packing into one int.
 */
package unnamed;

public class ColorEntry {
    public final int red, green, blue;

    public ColorEntry(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
