/*
 * Sticker view listener that holds a reference to the editor. Each of its eight callbacks (added,
 * touched, changed, moved, flipped, rotated, scaled, deleted) has an empty body, so the sticker
 * events it receives change no editor state and call no editor code.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;

public class StickerEventListener implements Custom_StickerView.StickerListener {

    public final Activity_ImageEditor editor;

    public StickerEventListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onStickerAdded(StickerObject sticker) {
    }

    @Override
    public void onStickerTouched(StickerObject sticker) {
    }

    @Override
    public void onStickerChanged(StickerObject sticker) {
    }

    @Override
    public void onStickerMoved(StickerObject sticker) {
    }

    @Override
    public void onStickerFlipped(StickerObject sticker) {
    }

    @Override
    public void onStickerRotated(StickerObject sticker) {
    }

    @Override
    public void onStickerScaled(StickerObject sticker) {
    }

    @Override
    public void onStickerDeleted(StickerObject sticker) {
    }
}
