package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * The magic brush layer: a finger stroke stamps the editor's four decor images in turn along its
 * path, into the view's own bitmap.
 */
public class MagicBrushView extends View {
    // Gap between two stamps along a stroke, in pixels
    public static final float SPACING = 40;
    // Touch events taken and images stamped since the last decor set was chosen
    public static int touchCount, drawCount;

    public final Activity_ImageEditor editor;
    public boolean touch = true;
    public Bitmap bitmap;
    public Canvas drawing;
    public float lastX, lastY;

    public MagicBrushView(Activity_ImageEditor editor) {
        super(editor);
        this.editor = editor;
    }

    // "false" stops taking touches
    public void setIs_touch(String touch) {
        this.touch = !"false".equals(touch);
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
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) {
            return false;
        }
        touchCount++;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stamp(x, y);
        }
        for (float d = (float) Math.hypot(x - lastX, y - lastY); d >= SPACING; d -= SPACING) {
            stamp(lastX + (x - lastX) * SPACING / d, lastY + (y - lastY) * SPACING / d);
        }
        return true;
    }

    public void stamp(float x, float y) {
        Bitmap[] decor = {Activity_ImageEditor.decorBitmap1, editor.mFlipedBitmap2,
                Activity_ImageEditor.decorBitmap3, Activity_ImageEditor.decorBitmap4};
        Bitmap image = decor[drawCount++ % decor.length];
        drawing.drawBitmap(image, x - image.getWidth() / 2f, y - image.getHeight() / 2f, null);
        lastX = x;
        lastY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
