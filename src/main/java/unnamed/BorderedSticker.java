/*
 * Drawable sticker that stores an alpha value, an x/y offset and border sizes, and also implements
 * the sticker touch callbacks. Its callbacks do no work of their own. Each one forwards the event
 * to an optional chained listener, so touch behaviour is supplied by whatever listener is set
 * through setChainedListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;

public class BorderedSticker extends DrawableSticker implements StickerTouchListener {
    /**
     * Alpha passed to the constructor; here it is only read back through getAlpha and is not
     * applied to the drawable.
     */
    public int alpha = 0;
    /**
     * Defaults are 10 for padding and 30 for width; only borderWidth has a getter, and neither
     * field has a setter method.
     */
    public float borderPadding = 10.0f;
    public float borderWidth = 30.0f;
    public StickerTouchListener chainedListener;
    /**
     * Offsets start at 0 and change only through the setters or direct field writes.
     */
    public float offsetX;
    public float offsetY;

    public BorderedSticker(Drawable drawable, int alpha) {
        super(drawable);
        this.alpha = alpha;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void onTouchDown(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        // With no chained listener the event is dropped silently; the same null check guards all
        // three callbacks.
        if (this.chainedListener != null) {
            this.chainedListener.onTouchDown(custom_StickerView, motionEvent);
        }
    }

    @Override
    public void onTouchMove(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        if (this.chainedListener != null) {
            this.chainedListener.onTouchMove(custom_StickerView, motionEvent);
        }
    }

    @Override
    public void onTouchUp(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        if (this.chainedListener != null) {
            this.chainedListener.onTouchUp(custom_StickerView, motionEvent);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off for down, move and up
     * alike.
     */
    public void setChainedListener(StickerTouchListener stickerTouchListener) {
        this.chainedListener = stickerTouchListener;
    }
}
