package renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.StickerObject;

// SKELETON
public class Custom_StickerView extends FrameLayout {
    public interface StickerListener {
        void onStickerAdded(StickerObject sticker);
        void onStickerTouched(StickerObject sticker);
        void onStickerChanged(StickerObject sticker);
        void onStickerMoved(StickerObject sticker);
        void onStickerFlipped(StickerObject sticker);
        void onStickerRotated(StickerObject sticker);
        void onStickerScaled(StickerObject sticker);
        void onStickerDeleted(StickerObject sticker);
    }
    public Custom_StickerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setLocked(boolean locked) {}
    public void setConstrained(boolean constrained) {}
    public void setOnStickerOperationListener(StickerListener listener) {}
    public void addSticker(StickerObject sticker) {}
}
