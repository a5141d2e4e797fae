package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;

/**
 * Work done by a sticker view's corner icon while a finger is on it.
 */
public interface StickerTouchListener {
    void onTouchDown(Custom_StickerView view, MotionEvent event);

    void onTouchMove(Custom_StickerView view, MotionEvent event);

    void onTouchUp(Custom_StickerView view, MotionEvent event);
}
