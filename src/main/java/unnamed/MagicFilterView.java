package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the image being edited, fitted to the view; each adjustment hands it the new bitmap.
 */
public class MagicFilterView extends ImageView {

    public MagicFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImage(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
