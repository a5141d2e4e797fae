package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for the GPU filter renderer, which needs OpenGL ES that the host lacks: it draws the
 * image through the filter, here a ColorMatrix, on a Canvas instead.
 */
public class GPUImage {
    private Bitmap image;
    private ColorMatrix filter = new ColorMatrix();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(ColorMatrix matrix) {
        filter = matrix;
    }

    public Bitmap getBitmapWithFilterApplied() {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }
}
