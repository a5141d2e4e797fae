package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

// SKELETON
public abstract class StickerObject {
    public final Matrix matrix = new Matrix();
    public abstract void draw(Canvas canvas);
}
