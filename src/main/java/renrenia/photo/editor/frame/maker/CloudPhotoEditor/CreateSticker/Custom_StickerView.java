/*
 * Draws stickers above its child views and sends each touch either to one of the selected
 * sticker's corner icons or to the stickers. ACTION_DOWN picks the target. An icon near a corner
 * of the current sticker gets the rest of the gesture through its StickerTouchListener. Otherwise
 * the topmost sticker under the finger becomes current and can be dragged, and a second finger
 * switches to a two-finger zoom. Drags and zooms rebuild the matrix from the copy saved in start
 * plus the total change since the gesture began. Each change is reported to listener, which is
 * called without a null check and so must be set first.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.ArrayList;

import unnamed.BorderedSticker;
import unnamed.OpacityTouchListener;
import unnamed.StickerObject;
import unnamed.StickerTouchListener;

/**
 * Holds the image layers as children and draws the stickers over them. The selected sticker gets
 * a border and corner icons: delete, flip, zoom/rotate and opacity. A drag moves it; two fingers
 * scale and rotate it about its centre.
 */
public class Custom_StickerView extends FrameLayout {
    public interface StickerListener {
        void onStickerAdded(StickerObject sticker);

        void onStickerTouched(StickerObject sticker);

        void onStickerChanged(StickerObject sticker);

        void onStickerMoved(StickerObject sticker);

        void onStickerFlipped(StickerObject sticker);

        void onStickerRotated(StickerObject sticker);

        void onStickerScaled(StickerObject sticker);

        void onStickerDeleted(StickerObject sticker);
    }

    /**
     * Drawn in list order, so later stickers lie on top; stickerAt searches from the end to match
     * that.
     */
    public final ArrayList<StickerObject> stickers = new ArrayList<>();
    /** On the corners top-left, top-right, bottom-right, bottom-left. */
    public final BorderedSticker[] icons;
    public final Paint borderPaint = new Paint();
    /**
     * A copy of the current sticker's matrix, taken when a drag or zoom begins.
     */
    public final Matrix start = new Matrix();
    /**
     * The selected sticker; when null, no border or icons are drawn and no icon can be hit.
     */
    public StickerObject current;
    /**
     * Set on ACTION_DOWN when the touch hits an icon and cleared on ACTION_UP. While it is set,
     * moves and the release go to that icon and second fingers are ignored.
     */
    public BorderedSticker activeIcon;
    public StickerListener listener;
    public boolean locked, constrained, dragging, zooming;
    /**
     * downDist and downAngle are the span between the two points and its angle in degrees when a
     * zoom began; pivotX and pivotY are the sticker's centre at that moment.
     */
    public float downX, downY, downDist, downAngle, pivotX, pivotY;

    public Custom_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
        // The icon at index i is placed on corner i of points(), so this order decides which
        // action sits on which corner.
        icons = new BorderedSticker[]{icon(R.drawable.icon_delete, new DeleteIcon()),
                icon(R.drawable.icon_flip, new FlipIcon()), icon(R.drawable.icon_scale, new ZoomIcon()),
                icon(R.drawable.icon_opacity, new OpacityIcon())};
    }

    public BorderedSticker icon(int drawable, StickerTouchListener action) {
        BorderedSticker icon = new BorderedSticker(getResources().getDrawable(drawable), 255);
        icon.setChainedListener(action);
        return icon;
    }

    /** While locked, no border or icons show and touches pass through. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** When set, a sticker's centre stays on the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    /** Centres the sticker, shrunk to fit when larger than the view, and selects it. */
    public void addSticker(StickerObject sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        // The min with 1 keeps a small sticker at its natural size and never scales up. For
        // example, an 800x400 sticker in a 400x600 view gets min(1, min(0.5, 1.5)) = 0.5. The view
        // must already be laid out, since its size sets the scale.
        float scale = Math.min(1, Math.min(getWidth() / w, getHeight() / h));
        // Translating first puts the sticker's centre at the view's centre; scaling about that
        // same point then keeps it centred.
        sticker.matrix.setTranslate((getWidth() - w) / 2, (getHeight() - h) / 2);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        current = sticker;
        listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Sets the selected sticker's opacity, 0 to 255. */
    public void setAlpha(int alpha) {
        // current must be non-null here; nothing in this method checks it.
        current.opacity = alpha;
        listener.onStickerChanged(current);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerObject sticker : stickers) {
            // Drawn after super.dispatchDraw, so stickers cover every child layer.
            sticker.draw(canvas);
        }
        if (current == null || locked) {
            return;
        }
        // points() holds the four corners as x,y pairs in indices 0 to 7, in perimeter order,
        // since each pair is joined to the next and the last to the first; indices 8 and 9 hold
        // the centre used by constrain and zoom.
        float[] p = current.points();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
        }
        // Placed again on every draw so the icons follow the sticker after any change.
        placeIcons();
        for (BorderedSticker icon : icons) {
            icon.draw(canvas);
        }
    }

    public void placeIcons() {
        float[] p = current.points();
        for (int i = 0; i < 4; i++) {
            BorderedSticker icon = icons[i];
            icon.setOffsetX(p[2 * i]);
            icon.setOffsetY(p[2 * i + 1]);
            // Centres the icon's drawable on the corner, while the offsets keep the corner itself
            // for the hit test in iconAt.
            icon.matrix.setTranslate(p[2 * i] - icon.getWidth() / 2f, p[2 * i + 1] - icon.getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch reach whatever lies beneath while locked.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are tested before stickers, so a tap on an icon that overlaps another
                // sticker goes to the icon.
                activeIcon = iconAt(x, y);
                if (activeIcon != null) {
                    activeIcon.onTouchDown(this, event);
                    return true;
                }
                // A tap on empty space clears the selection and returns false, so the rest of that
                // gesture is not delivered here.
                current = stickerAt(x, y);
                invalidate();
                if (current == null) {
                    return false;
                }
                listener.onStickerTouched(current);
                // Each later move resets to this matrix and adds the total offset since this down
                // event.
                start.set(current.matrix);
                downX = x;
                downY = y;
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (activeIcon == null) {
                    dragging = false;
                    // Only pointers 0 and 1 are used. Dragging stops so that later moves zoom
                    // instead of translate.
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1), true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.onTouchMove(this, event);
                } else if (zooming && event.getPointerCount() > 1) {
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1), false);
                } else if (dragging) {
                    current.matrix.set(start);
                    current.matrix.postTranslate(x - downX, y - downY);
                    // Runs after the translate, so the clamp sees the new centre.
                    constrain();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (activeIcon == null) {
                    endZoom();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    activeIcon.onTouchUp(this, event);
                } else if (dragging && (x != downX || y != downY)) {
                    listener.onStickerMoved(current);
                }
                activeIcon = null;
                dragging = false;
                break;
        }
        return true;
    }

    public BorderedSticker iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        placeIcons();
        for (BorderedSticker icon : icons) {
            // The hit area is a circle around the corner, with the icon's border width as its
            // radius.
            if (Math.hypot(x - icon.getOffsetX(), y - icon.getOffsetY()) <= icon.getBorderWidth()) {
                return icon;
            }
        }
        return null;
    }

    /** The top sticker under the point, or null. */
    public StickerObject stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public void constrain() {
        if (constrained) {
            float[] p = current.points();
            // Shifts by however far the centre lies outside 0..width and 0..height. For example, a
            // centre x of -20 moves 20 to the right, and a centre already inside moves by 0.
            current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), p[8])) - p[8],
                    Math.max(0, Math.min(getHeight(), p[9])) - p[9]);
        }
    }

    /**
     * Scales and rotates the selected sticker about its centre as the line from (x0, y0) to
     * (x1, y1) stretches and turns, against that line when the gesture began.
     */
    public void zoom(float x0, float y0, float x1, float y1, boolean begin) {
        float dist = (float) Math.hypot(x1 - x0, y1 - y0);
        // atan2 gives -180 to 180 degrees; only the change from downAngle is applied.
        float angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        if (begin) {
            float[] p = current.points();
            pivotX = p[8];
            pivotY = p[9];
            start.set(current.matrix);
            downDist = dist;
            downAngle = angle;
            zooming = true;
        } else {
            current.matrix.set(start);
            // The scale is the current span over the span at the start. For example, points 100
            // apart spread to 150 give 1.5.
            current.matrix.postScale(dist / downDist, dist / downDist, pivotX, pivotY);
            // Both the scale and the rotation are about the pivot fixed at the start, so the
            // centre stays put.
            current.matrix.postRotate(angle - downAngle, pivotX, pivotY);
            invalidate();
        }
    }

    public void endZoom() {
        if (zooming) {
            zooming = false;
            // Both callbacks fire whenever a zoom ends, even if only one of scale or angle
            // changed.
            listener.onStickerScaled(current);
            listener.onStickerRotated(current);
        }
    }

    /** An icon that acts when it is released. */
    public abstract static class ReleaseIcon implements StickerTouchListener {
        @Override
        public void onTouchDown(Custom_StickerView view, MotionEvent event) {
        }

        @Override
        public void onTouchMove(Custom_StickerView view, MotionEvent event) {
        }
    }

    /** Deletes the selected sticker when its icon is released. */
    public static class DeleteIcon extends ReleaseIcon {
        @Override
        public void onTouchUp(Custom_StickerView view, MotionEvent event) {
            // After deletion current is null, so no icons can be hit until another sticker is
            // selected.
            StickerObject sticker = view.current;
            view.stickers.remove(sticker);
            view.current = null;
            view.listener.onStickerDeleted(sticker);
            view.invalidate();
        }
    }

    /** Mirrors the selected sticker when its icon is released. */
    public static class FlipIcon extends ReleaseIcon {
        @Override
        public void onTouchUp(Custom_StickerView view, MotionEvent event) {
            view.current.flip();
            view.listener.onStickerFlipped(view.current);
            view.invalidate();
        }
    }

    /** Dragging the icon scales and rotates the selected sticker about its centre. */
    public static class ZoomIcon implements StickerTouchListener {
        @Override
        public void onTouchDown(Custom_StickerView view, MotionEvent event) {
            float[] p = view.current.points();
            // The line runs from the sticker's centre to the finger, so dragging the icon outward
            // enlarges the sticker and circling it rotates the sticker.
            view.zoom(p[8], p[9], event.getX(), event.getY(), true);
        }

        @Override
        public void onTouchMove(Custom_StickerView view, MotionEvent event) {
            // Uses the pivot saved at the start rather than the live centre, so the line keeps the
            // same fixed end as at the start.
            view.zoom(view.pivotX, view.pivotY, event.getX(), event.getY(), false);
        }

        @Override
        public void onTouchUp(Custom_StickerView view, MotionEvent event) {
            view.endZoom();
        }
    }

    /** Each tap on the icon steps the selected sticker's opacity down a third, then back to full. */
    public class OpacityIcon extends OpacityTouchListener {
        @Override
        public int getOpacity() {
            // Steps of 85 give 255, 170, 85, then 255 again, because 85 - 85 = 0 is not above 0.
            int alpha = current.opacity - 85;
            return alpha > 0 ? alpha : 255;
        }
    }
}
