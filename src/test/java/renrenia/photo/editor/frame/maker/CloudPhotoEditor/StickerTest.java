/*
 * Exercises the editor's sticker layer. openEditor opens the editor as EditorPanelsTest does and
 * attaches a listener that records the name of each StickerListener callback in calls, so tests
 * can assert the exact order of events. click taps a tool and returns the activity started for a
 * result. The test builds and drives that activity, then answers the editor with RESULT_OK and no
 * data. touch sends events straight to the sticker view in its own coordinates, and pixel renders
 * the view to read what it draws.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_AddText;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_Stickers;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;
import unnamed.DrawableSticker;
import unnamed.EditorState;
import unnamed.StickerImage;
import unnamed.StickerObject;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    final List<String> calls = new ArrayList<>();
    Activity_ImageEditor editor;
    Custom_StickerView view;

    void openEditor() {
        editor = EditorPanelsTest.openEditor();
        view = editor.stickerView;
        // A dynamic proxy implements every listener method at once, and each call only appends its
        // method name and returns null.
        view.setOnStickerOperationListener((Custom_StickerView.StickerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{Custom_StickerView.StickerListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    IntentForResult click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing for a result.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    boolean touch(int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void pickedStickerLandsMovesAndIsDeleted() {
        openEditor();
        click(R.id.laySticker);
        editor.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        Activity_Stickers picker = Robolectric.buildActivity(Activity_Stickers.class, started.intent).setup().get();
        picker.grid.getChildAt(0).performClick();
        // The result carries no data, so the sticker the editor adds comes from what the picker's
        // tap left behind, not from the intent.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);

        StickerObject sticker = view.stickers.get(0);
        // The test drags the sticker from point p[8], p[9] and deletes it by tapping p[0], p[1].
        float[] p = sticker.points();
        touch(MotionEvent.ACTION_DOWN, p[8], p[9]);
        touch(MotionEvent.ACTION_MOVE, p[8] + 10, p[9] + 5);
        touch(MotionEvent.ACTION_UP, p[8] + 10, p[9] + 5);
        float[] q = sticker.points();
        assertEquals(p[8] + 10, q[8], 0.01);
        // The move shifts that point by exactly the finger's travel, (10, 5).
        assertEquals(p[9] + 5, q[9], 0.01);

        touch(MotionEvent.ACTION_DOWN, q[0], q[1]);
        touch(MotionEvent.ACTION_UP, q[0], q[1]);
        // The tap on p[0], p[1] removes the sticker.
        assertTrue(view.stickers.isEmpty());
        // The delete tap is reported only as onStickerDeleted, not as a second onStickerTouched.
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouched", "onStickerMoved", "onStickerDeleted"), calls);
    }

    @Test
    public void textScreenAddsTypedTextAndNothingWhenEmpty() {
        openEditor();
        IntentForResult started = click(R.id.layText);
        assertEquals(6, started.requestCode);
        Activity_AddText text = Robolectric.buildActivity(Activity_AddText.class, started.intent).setup().get();
        text.textInput.setText("Hi");
        ((RecyclerView) text.findViewById(R.id.textBgGrid)).findViewHolderForAdapterPosition(2).itemView.performClick();
        text.findViewById(R.id.textDone).performClick();
        StickerImage sticker = EditorState.selectedSticker;
        Bitmap drawn = ((BitmapDrawable) sticker.drawable).getBitmap();
        // The text sticker's bitmap must match StickerImage.render for the same text and
        // background, pixel for pixel.
        assertTrue(drawn.sameAs(StickerImage.render("Hi", editor.getDrawable(R.drawable.bshadow3))));
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The result adds that very object, not a copy.
        assertSame(sticker, view.stickers.get(0));

        started = click(R.id.layText);
        text = Robolectric.buildActivity(Activity_AddText.class, started.intent).setup().get();
        text.findViewById(R.id.textDone).performClick();
        // Done with no text typed leaves no sticker selected, and the result that follows adds
        // nothing.
        assertNull(EditorState.selectedSticker);
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1, view.stickers.size());
    }

    @Test
    public void lockedViewHidesIconsAndIgnoresTouches() {
        openEditor();
        view.addSticker(new DrawableSticker(new BitmapDrawable(editor.getResources(),
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))));
        float[] p = view.current.points();
        // Unlocked, the view draws the colour 0xFFE53935 at the sticker's p[0], p[1] point, where
        // the delete tap acts.
        assertEquals(0xFFE53935, pixel(p[0], p[1]));
        view.setLocked(true);
        assertNotEquals(0xFFE53935, pixel(p[0], p[1]));
        // A locked view reports the touch as not handled and sends no callback, so calls still
        // holds only the add.
        assertFalse(touch(MotionEvent.ACTION_DOWN, p[8], p[9]));
        assertEquals(Arrays.asList("onStickerAdded"), calls);
    }

    int pixel(float x, float y) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Casting the float coordinates truncates them toward zero to pick the pixel.
        return shot.getPixel((int) x, (int) y);
    }
}
