package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

// SKELETON
public class Vignette extends ImageViewTouch {
    public enum Position {None, Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight}
    public Vignette(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setPaintAlpha(float alpha) {}
    public static class VignetteState extends View.BaseSavedState {
        public VignetteState(Parcel parcel, ClassLoader loader) { super(parcel); }
    }
}
