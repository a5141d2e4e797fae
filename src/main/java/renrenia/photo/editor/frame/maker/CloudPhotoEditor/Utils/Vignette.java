package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import unnamed.VignetteCreator;
import unnamed.VignettePositionMap;

/**
 * The image under a vignette: an oval, clear in its middle, that darkens towards its edge and
 * stays dark outside it. A touch within its bounds moves it, a touch on one of its handles moves
 * that edge or corner, and a touch elsewhere pans and zooms the image.
 */
public class Vignette extends ImageViewTouch {
    public enum Position {None, Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight}

    // Where each Position's handle sits on the oval's bounds, as shares of its width and height
    public static final float[] HANDLE_X = {0, 0.5f, 0, 1, 0.5f, 0.5f, 0, 1, 0, 1};
    public static final float[] HANDLE_Y = {0, 0.5f, 0.5f, 0.5f, 0, 1, 0, 0, 1, 1};
    public static final float HANDLE_RADIUS = 12, TOUCH_RADIUS = 40;

    // The oval's bounds in view pixels
    public RectF oval = new RectF();
    public final Paint shade = new Paint();
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Darkness at the edge (0 to 255) and size of the clear middle (0 to 100)
    public int strength, size;
    public Position position = Position.None;
    public float lastX, lastY;

    public Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(3);
    }

    public void setStrength(int strength) {
        this.strength = strength;
        invalidate();
    }

    public void setVignetteSize(int size) {
        this.size = size;
        invalidate();
    }

    // Alpha of the oval and handles drawn over the vignette
    public void setPaintAlpha(float alpha) {
        handlePaint.setAlpha((int) alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unset, or squeezed flat by a handle: the oval fills the view again
        if (oval.isEmpty()) {
            oval.set(0, 0, getWidth(), getHeight());
        }
        float rx = oval.width() / 2, ry = oval.height() / 2;
        RadialGradient gradient = new RadialGradient(0, 0, rx, new int[]{0, 0, Color.argb(strength, 0, 0, 0)},
                new float[]{0, 0.3f + size * 0.007f, 1}, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(1, ry / rx);
        matrix.postTranslate(oval.centerX(), oval.centerY());
        gradient.setLocalMatrix(matrix);
        shade.setShader(gradient);
        canvas.drawPaint(shade);
        canvas.drawOval(oval, handlePaint);
        for (int i = 1; i < HANDLE_X.length; i++) {
            canvas.drawCircle(handleX(i), handleY(i), HANDLE_RADIUS, handlePaint);
        }
    }

    public float handleX(int i) {
        return oval.left + HANDLE_X[i] * oval.width();
    }

    public float handleY(int i) {
        return oval.top + HANDLE_Y[i] * oval.height();
    }

    // The handle under the touch, else Center within the oval's bounds, else None
    public Position positionAt(float x, float y) {
        for (int i = 1; i < HANDLE_X.length; i++) {
            if (Math.hypot(handleX(i) - x, handleY(i) - y) < TOUCH_RADIUS) {
                return Position.values()[i];
            }
        }
        return oval.contains(x, y) ? Position.Center : Position.None;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            position = positionAt(x, y);
            lastX = x;
            lastY = y;
        }
        float dx = x - lastX, dy = y - lastY;
        int i = position.ordinal();
        switch (VignettePositionMap.CASE_LABELS[i]) {
            case 1:
                return super.onTouchEvent(event);
            case 2:
                oval.offset(dx, dy);
                break;
            default:
                // An edge or corner handle moves the sides it sits on
                oval.left += HANDLE_X[i] == 0 ? dx : 0;
                oval.right += HANDLE_X[i] == 1 ? dx : 0;
                oval.top += HANDLE_Y[i] == 0 ? dy : 0;
                oval.bottom += HANDLE_Y[i] == 1 ? dy : 0;
        }
        // An edge dragged past the opposite one turns the oval over
        oval.sort();
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        VignetteState state = new VignetteState(super.onSaveInstanceState());
        state.strength = strength;
        state.size = size;
        state.oval = oval;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        VignetteState saved = (VignetteState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        strength = saved.strength;
        size = saved.size;
        oval = saved.oval;
    }

    // The vignette's settings, kept while the screen is rebuilt
    public static class VignetteState extends BaseSavedState {
        public static final Parcelable.Creator<VignetteState> CREATOR = new VignetteCreator();
        public int strength, size;
        public RectF oval = new RectF();

        public VignetteState(Parcelable superState) {
            super(superState);
        }

        public VignetteState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
            strength = parcel.readInt();
            size = parcel.readInt();
            oval.readFromParcel(parcel);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(strength);
            out.writeInt(size);
            oval.writeToParcel(out, flags);
        }
    }
}
