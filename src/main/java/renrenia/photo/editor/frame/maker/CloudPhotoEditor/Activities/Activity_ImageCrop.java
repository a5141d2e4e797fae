/*
 * Loads the image at EditorState.imagePath at a reduced size, lets CropView place a rectangle over
 * it, and on done maps that rectangle from view coordinates back to bitmap pixels. CropView's
 * bitmap must be set before its first layout, because onSizeChanged reads the bitmap's size to fit
 * it and starts the crop as the whole image. The result goes back through
 * EditorState.resultBitmap.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.io.File;

import unnamed.EditorState;

/**
 * Crops the image at EditorState.imagePath: the user moves and resizes a rectangle over it, and
 * done returns the part inside in EditorState.resultBitmap.
 */
public class Activity_ImageCrop extends Activity {
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shorter side stays at least the screen width, so cropping works on a reduced copy,
        // not the full-size file.
        Bitmap source = Activity_ImageEraser.decodeSampled(this, Uri.fromFile(new File(EditorState.imagePath)),
                getResources().getDisplayMetrics().widthPixels);
        // An unreadable file closes the screen before any result is set.
        if (source == null) {
            finish();
            return;
        }
        setContentView(R.layout.crop_activity);
        cropView = findViewById(R.id.cropView);
        cropView.bitmap = source;
        findViewById(R.id.cropDone).setOnClickListener(v -> done());
    }

    public void done() {
        EditorState.resultBitmap = cropView.crop();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the bitmap fitted to the view with the crop rectangle over it. A touch near a corner
     * drags that corner; a touch inside moves the whole rectangle.
     */
    public static class CropView extends View {
        public Bitmap bitmap;
        /**
         * image is where the bitmap is drawn, in view coordinates; crop is the user's rectangle,
         * which the touch code keeps inside image.
         */
        public final RectF image = new RectF(), crop = new RectF();
        public final Paint paint = new Paint();
        /**
         * 0 to 3 are the corners top-left, top-right, bottom-left and bottom-right; 4 is the whole
         * rectangle; -1 means neither was hit.
         */
        public int dragged = -1;
        public float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Fits the bitmap and keeps its aspect ratio, then centres it. For example, a 1000x500
            // bitmap in a 500x800 view gets scale 0.5 and becomes 500x250, with its top at 275.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float bw = bitmap.getWidth() * scale, bh = bitmap.getHeight() * scale;
            image.set((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
            crop.set(image);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, null);
            canvas.drawRect(crop, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                // The corner tests run after the inside test, so a touch within 48 pixels of a
                // corner drags that corner even when it is also inside the rectangle.
                dragged = crop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < 48) {
                        dragged = i;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The move is measured from the previous event, whose point every event stores at
                // the end of this method.
                float dx = x - lastX, dy = y - lastY;
                if (dragged == 4) {
                    // Clamps the shift so no edge of the rectangle leaves the image. For example,
                    // with 10 pixels of image left of the crop, a dx of -30 becomes -10.
                    dx = Math.max(image.left - crop.left, Math.min(image.right - crop.right, dx));
                    dy = Math.max(image.top - crop.top, Math.min(image.bottom - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else if (dragged >= 0) {
                    // Each corner stays inside the image and at least 32 pixels from its opposite.
                    if (dragged % 2 == 0) {
                        // Even indices are the left corners and odd ones the right; indices below
                        // 2 are the top corners.
                        crop.left = Math.max(image.left, Math.min(crop.right - 32, crop.left + dx));
                    } else {
                        crop.right = Math.min(image.right, Math.max(crop.left + 32, crop.right + dx));
                    }
                    if (dragged < 2) {
                        crop.top = Math.max(image.top, Math.min(crop.bottom - 32, crop.top + dy));
                    } else {
                        crop.bottom = Math.min(image.bottom, Math.max(crop.top + 32, crop.bottom + dy));
                    }
                }
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }

        /**
         * The part of the bitmap under the rectangle, in the bitmap's own pixels.
         */
        public Bitmap crop() {
            // One scale serves both axes because onSizeChanged scaled both by the same factor.
            float scale = image.width() / bitmap.getWidth();
            int left = Math.round((crop.left - image.left) / scale), top = Math.round((crop.top - image.top) / scale);
            // Taking the minimum with the remaining width stops rounding from reaching past the
            // bitmap's edge, which createBitmap would reject with an exception.
            int width = Math.min(bitmap.getWidth() - left, Math.round(crop.width() / scale));
            int height = Math.min(bitmap.getHeight() - top, Math.round(crop.height() / scale));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
