package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A sticker on Custom_StickerView: its matrix places it on the view.
 */
public abstract class StickerObject {
    public final Matrix matrix = new Matrix();
    /** 0 to 255. */
    public int opacity = 255;
    /** Mirrored left to right inside its own box, so the corners stay where they are. */
    public boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public int getAlpha() {
        return opacity;
    }

    public void flip() {
        flipped = !flipped;
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left corners, then the centre, on the view.
     */
    public float[] points() {
        float w = getWidth(), h = getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(p);
        return p;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
