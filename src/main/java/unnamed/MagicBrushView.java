package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * The magic brush layer: a finger stroke stamps the editor's four decor images in turn along its
 * path, into the view's own bitmap.
 */
public class MagicBrushView extends LayerView {
    // Gap between two stamps along a stroke, in pixels
    public static final float SPACING = 40;
    // Touch events taken and images stamped since the last decor set was chosen
    public static int touchCount, drawCount;

    public final Activity_ImageEditor editor;
    public boolean touch = true;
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
}
