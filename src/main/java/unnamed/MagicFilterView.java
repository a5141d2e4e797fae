package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image being edited, fitted to the view; each adjustment hands it the new bitmap.
 */
public class MagicFilterView extends ImageView {

    public MagicFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
    }

    public void setImage(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
