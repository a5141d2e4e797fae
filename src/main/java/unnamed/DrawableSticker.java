package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

// SKELETON
public class DrawableSticker extends StickerObject {
    public Drawable drawable;
    public DrawableSticker(Drawable drawable) { this.drawable = drawable; }
    public void draw(Canvas canvas) {}
}
