package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for the GPU filter renderer, which needs OpenGL ES: it draws the image through the
 * filter's ColorMatrix on a Canvas instead.
 */
public class eGa {
    private Bitmap image;
    private ColorMatrix filter = new ColorMatrix();

    public eGa(Context context) {
    }

    // set image
    public void b(Bitmap bitmap) {
        image = bitmap;
    }

    // set filter
    public void a(ColorMatrix matrix) {
        filter = matrix;
    }

    // bitmap with the filter applied
    public Bitmap a() {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }
}
