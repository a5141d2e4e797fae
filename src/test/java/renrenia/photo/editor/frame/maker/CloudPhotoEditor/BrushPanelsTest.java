/*
 * Robolectric tests of the editor's drawing panels: the plain brush with colour, size, eraser,
 * dashed style and clear; the magic brush stamping and clearing; and the vignette's strength, its
 * drag and its saved state. The helpers fake a finger with MotionEvents, render a view into a
 * bitmap to read pixels, and count opaque pixels. BackgroundTest reuses stroke for its crop drag.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils.Vignette;
import unnamed.OverlayView;

@RunWith(RobolectricTestRunner.class)
public class BrushPanelsTest {

    // Touches down at the first point, moves through the rest and lifts at the last
    static void stroke(View view, float... xy) {
        // All events share one down time t and each event time is t + i, so times rise along the
        // stroke.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // With two points the second event is ACTION_UP, so tap sends a down and an up at one
            // spot; a single point sends only ACTION_DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        // Idling the main looper runs anything the touch handling posted, so callers can assert
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap draw(View view) {
        // Needs a laid-out view, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Taps an item of a brush list the way a finger does
    static void tap(View list, int item) {
        // The list must be a ViewGroup whose children are already laid out; y is fixed at 10 px
        // near the item's top.
        View child = ((android.view.ViewGroup) list).getChildAt(item);
        float x = (child.getLeft() + child.getRight()) / 2f;
        stroke(list, x, 10, x, 10);
    }

    @Test
    public void brushDrawsInTheChosenColourErasesAndClears() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layBrush);
        EditorPanelsTest.click(editor, R.id.tv_B_Color);
        assertEquals(View.VISIBLE, editor.ll_B_Coler_Panel.getVisibility());
        assertEquals(View.GONE, editor.ll_B_Style_Panel.getVisibility());
        // Colour row 3 is later checked against OverlayView.COLORS[3].
        tap(editor.ll_B_Coler_Panel, 3);
        EditorPanelsTest.click(editor, R.id.tv_B_Size);
        tap(editor.ll_B_Size_Panel, 2);
        // There are two strokes: y 20 is checked for colour and a partial erase, and y 100 is
        // later checked for a full erase across it.
        stroke(editor.overlayView, 20, 20, 60, 20, 100, 20);
        stroke(editor.overlayView, 20, 100, 100, 100);
        assertEquals(OverlayView.COLORS[3], draw(editor.overlayView).getPixel(60, 20));
        EditorPanelsTest.click(editor, R.id.tv_B_Eraser);
        tap(editor.ll_B_Eraser_Panel, 0);
        // A vertical eraser line at x 60 crosses the first stroke only there, so x 24 must keep
        // its colour.
        stroke(editor.overlayView, 60, 0, 60, 40);
        Bitmap erased = draw(editor.overlayView);
        assertEquals(0, erased.getPixel(60, 20));
        assertEquals(OverlayView.COLORS[3], erased.getPixel(24, 20));
        // After the Dashes style the eraser still clears all it crosses, and a size chosen then
        // draws dashes again
        EditorPanelsTest.click(editor, R.id.tv_B_Style);
        tap(editor.ll_B_Style_Panel, 1);
        EditorPanelsTest.click(editor, R.id.tv_B_Eraser);
        tap(editor.ll_B_Eraser_Panel, 5);
        stroke(editor.overlayView, 20, 100, 100, 100);
        Bitmap crossed = draw(editor.overlayView);
        // Every pixel from x 25 to 95 on y 100 must be clear, so the dashed style leaves no gaps
        // in the eraser.
        for (int x = 25; x <= 95; x++) {
            assertEquals(0, crossed.getPixel(x, 100));
        }
        EditorPanelsTest.click(editor, R.id.tv_B_Size);
        tap(editor.ll_B_Size_Panel, 5);
        stroke(editor.overlayView, 20, 140, 200, 140);
        Bitmap dashed = draw(editor.overlayView);
        int gaps = 0;
        for (int x = 25; x <= 195; x++) {
            gaps += dashed.getPixel(x, 140) == 0 ? 1 : 0;
        }
        // The line from x 25 to 195 covers 171 pixels; between 21 and 99 gaps means a dashed
        // stroke, neither solid nor missing.
        assertTrue(gaps > 20 && gaps < 100);
        EditorPanelsTest.click(editor, R.id.tv_B_Clear);
        // After Clear, even the pixel the eraser spared is transparent.
        assertEquals(0, draw(editor.overlayView).getPixel(24, 20));
    }

    @Test
    public void magicStrokeStampsDecorAndClearEmptiesTheLayer() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layArt);
        // Magic item 1 sets a decorating brush; item 0 is the clear used below.
        editor.magicRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stroke(editor.mMagicBrush, 40, 40, 120, 40, 200, 120);
        // More than 1000 non-transparent pixels show that the stroke stamped images along its
        // path.
        assertTrue(opaquePixels(draw(editor.fl_Magic_Brush_Container)) > 1000);
        editor.onMagicItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After item 0, no pixel of the magic container has any alpha left.
        assertEquals(0, opaquePixels(draw(editor.fl_Magic_Brush_Container)));
    }

    @Test
    public void clearChosenBeforeAnySetLeavesNoBrush() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        editor.onMagicItemClick(0);
        // Choosing clear before any brush was set must leave mMagicBrush detached from any parent.
        assertNull(editor.mMagicBrush.getParent());
    }

    /**
     * Counts pixels with any alpha at all, visiting every column and row.
     */
    static int opaquePixels(Bitmap bitmap) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void vignetteStrengthDarkensTheCornersOnly() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layVignette);
        Bitmap before = draw(editor.mainLayout);
        // Strength 200 must dim the red channel at the (2, 2) corner but leave the centre pixel
        // identical.
        editor.seekBar_Vignette1.setProgress(200);
        Bitmap after = draw(editor.mainLayout);
        int w = after.getWidth(), h = after.getHeight();
        assertTrue(Color.red(after.getPixel(2, 2)) < Color.red(before.getPixel(2, 2)));
        assertEquals(before.getPixel(w / 2, h / 2), after.getPixel(w / 2, h / 2));
    }

    @Test
    public void draggingMovesTheVignetteAndItsStateKeepsIt() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layVignette);
        Vignette vignette = editor.iv_ImageView_Vignette;
        // The drag starts at the oval's centre so it grabs the vignette, then moves it by 30 and
        // 20 px.
        float x = vignette.oval.centerX(), y = vignette.oval.centerY();
        stroke(vignette, x, y, x + 30, y + 20);
        // Writing the saved state to a Parcel and reading it back through VignetteState.CREATOR
        // checks that the moved oval survives serialisation.
        Parcel parcel = Parcel.obtain();
        vignette.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RectF kept = Vignette.VignetteState.CREATOR.createFromParcel(parcel).oval;
        // A tolerance of 0.01 allows for float rounding in the rect read back from the parcel.
        assertEquals(x + 30, kept.centerX(), 0.01);
        assertEquals(y + 20, kept.centerY(), 0.01);
    }
}
