package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Shared base of the brush and magic brush layers: a transparent view that keeps what is drawn
 * in its own bitmap.
 */
public class LayerView extends View {
    public Bitmap bitmap;
    public Canvas drawing;

    public LayerView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The drawing so far is kept when the view is resized
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawing = new Canvas(bitmap);
        if (old != null) {
            drawing.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
