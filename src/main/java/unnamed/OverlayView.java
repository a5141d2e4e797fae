package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

/**
 * Transparent layer over the image that draws the finger's strokes. Finished strokes are kept in
 * the view's own bitmap, so the eraser can clear parts of them.
 */
public class OverlayView extends LayerView {
    // The brush colours, in the order of the colour panel's swatches
    public static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1,
            0xFF1E88E5, 0xFF3949AB, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41,
            0xFFFFFFFF, 0xFF9E9E9E, 0xFF000000, 0xFFC0CA33, 0xFF00897B};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    // The style chosen last, drawn again once the eraser is put away
    private PathEffect effect;
    private MaskFilter filter;

    public OverlayView(Context context) {
        super(context);
        // Mask filters need software drawing
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(12);
        paint.setColor(COLORS[0]);
    }

    public void setPaintColor(int position) {
        paint.setColor(COLORS[position]);
        useStyle(effect, filter);
    }

    public void setBrushSize(float width) {
        paint.setStrokeWidth(width);
        useStyle(effect, filter);
    }

    // Strokes clear all they cross, whatever the style, until a colour, size or style is chosen
    public void setEraser(float width) {
        paint.setStrokeWidth(width);
        paint.setPathEffect(null);
        paint.setMaskFilter(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clear() {
        bitmap.eraseColor(Color.TRANSPARENT);
        path.reset();
        invalidate();
    }

    // Plain line
    public void applyFirstStyle() {
        useStyle(null, null);
    }

    // Dashes
    public void applySecondStyle() {
        useStyle(new DashPathEffect(new float[]{30, 20}, 0), null);
    }

    // Soft blurred line
    public void applyThirdStyle() {
        useStyle(null, new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
    }

    // Raised, embossed line
    public void applyFourthStyle() {
        useStyle(null, new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f));
    }

    // Dots
    public void applyFifthStyle() {
        useStyle(new DashPathEffect(new float[]{1, 25}, 0), null);
    }

    // Glow around a hollow line
    public void applySixthStyle() {
        useStyle(null, new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));
    }

    public void useStyle(PathEffect effect, MaskFilter filter) {
        this.effect = effect;
        this.filter = filter;
        paint.setPathEffect(effect);
        paint.setMaskFilter(filter);
        paint.setXfermode(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawing.drawPath(path, paint);
                path.reset();
                break;
        }
        // The eraser clears as the finger goes; a drawn stroke shows on top until it ends
        if (paint.getXfermode() != null) {
            drawing.drawPath(path, paint);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint.getXfermode() == null) {
            canvas.drawPath(path, paint);
        }
    }
}
