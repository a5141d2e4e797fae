/*
 * Renders text as a sticker. White 48 px text is drawn over the given background on a new bitmap
 * sized to the text's bounds plus 24 px on every side, and that bitmap is wrapped as a drawable
 * sticker.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The text sticker: white text on the chosen background, with a margin around it.
 */
public class StickerImage extends DrawableSticker {

    public StickerImage(Resources resources, String text, Drawable background) {
        super(new BitmapDrawable(resources, render(text, background)));
    }

    public static Bitmap render(String text, Drawable background) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 48, bounds.height() + 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        background.draw(canvas);
        // bounds.top is negative for text above the baseline, so 24 - bounds.top moves the
        // baseline down until the ink starts 24 px from the top edge.
        canvas.drawText(text, 24 - bounds.left, 24 - bounds.top, paint);
        return bitmap;
    }
}
