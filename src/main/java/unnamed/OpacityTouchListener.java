/*
 * Abstract sticker touch listener: on touch down it sets the sticker view's alpha to the value a
 * subclass returns from getOpacity, and it ignores move and up events.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;

public abstract class OpacityTouchListener implements StickerTouchListener {

    public abstract int getOpacity();

    @Override
    public void onTouchDown(Custom_StickerView view, MotionEvent event) {
        view.setAlpha(getOpacity());
    }

    @Override
    public void onTouchMove(Custom_StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(Custom_StickerView view, MotionEvent event) {
    }
}
