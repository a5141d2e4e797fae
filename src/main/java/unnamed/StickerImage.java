package unnamed;

import android.graphics.drawable.Drawable;

// SKELETON
public class StickerImage extends DrawableSticker {
    public StickerImage(Drawable drawable) { super(drawable); }
}
