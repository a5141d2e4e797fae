/*
 * Drives the image editor under Robolectric. openEditor puts a two-colour 40×20 bitmap into
 * Activity_ImageFeather.featheredBitmap, which the editor takes as its image when it is built.
 * Each test then taps tool buttons and reads pixels back from the bitmap shown in magicFilterView.
 * click idles the main looper after each tap, so work the editor posts has run before the asserts.
 * openEditor is public and static so the sticker and save tests open the editor the same way.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;

/**
 * The editor's colour panel, filters, flip and back, through the views initViews wires.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {
    /**
     * Left half is columns 0–19 and right half is 20–39, so sampling column 5 reads LEFT and
     * column 30 reads RIGHT before any edit.
     */
    static final int LEFT = Color.rgb(100, 50, 200), RIGHT = Color.rgb(200, 200, 200);

    public static Activity_ImageEditor openEditor() {
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(LEFT);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                image.setPixel(x, y, RIGHT);
            }
        }
        return openEditor(image);
    }

    public static Activity_ImageEditor openEditor(Bitmap image) {
        // The editor reads its input from this static field, so it must be set before the activity
        // is built, and it stays set for later tests in the same process.
        Activity_ImageFeather.featheredBitmap = image;
        // FileProvider keeps its roots for the process, while each test has its own data folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
    }

    static int shown(Activity_ImageEditor editor, int x) {
        // Samples row 10, the middle of the 20-pixel-high image, from whatever bitmap the filter
        // view displays now, so it sees the edited result rather than the source.
        return ((BitmapDrawable) editor.magicFilterView.getDrawable()).getBitmap().getPixel(x, 10);
    }

    static void click(Activity_ImageEditor editor, int id) {
        editor.findViewById(id).performClick();
        // Running queued main-looper tasks makes the effects of a click that are posted rather
        // than applied at once visible to the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourTabsShowTheirBarAndBarsAdjustTheImage() {
        Activity_ImageEditor editor = openEditor();
        click(editor, R.id.layHdrview);
        assertEquals(View.VISIBLE, editor.layHDR.getVisibility());
        assertEquals("Saturation", editor.seekLabel.getText().toString());

        editor.seekSaturation.setProgress(0);
        int grey = shown(editor, 5);
        // Saturation 0 must leave no colour, so the three channels of the grey must be equal.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        click(editor, R.id.layBrightness);
        assertEquals("Brightness", editor.seekLabel.getText().toString());
        assertEquals(View.VISIBLE, editor.seekBright.getVisibility());
        assertEquals(View.GONE, editor.seekSaturation.getVisibility());
        // progress 55 gives level 205: every channel 50 lower
        editor.seekBright.setProgress(55);
        assertEquals(Color.rgb(50, 0, 150), shown(editor, 5));

        click(editor, R.id.layTemprature);
        assertEquals(View.GONE, editor.seekBright.getVisibility());
        // the warmest entry (255, 161, 72) scales green and blue down
        ((SeekBar) editor.findViewById(R.id.seek_Temprature)).setProgress(36);
        // Column 30 is RIGHT (200, 200, 200): green 200 × 161 / 255 ≈ 126.3 gives 126, blue 200 ×
        // 72 / 255 ≈ 56.5 gives 56, and red stays 200.
        assertEquals(Color.rgb(200, 126, 56), shown(editor, 30));
    }

    @Test
    public void filterTapAppliesItsMatrix() {
        Activity_ImageEditor editor = openEditor();
        click(editor, R.id.layFilter);
        assertEquals(View.VISIBLE, editor.filterRecycler.getVisibility());
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        editor.filterRecycler.measure(0, 0);
        editor.filterRecycler.layout(0, 0, 800, 200);
        // position 3 is Invert
        editor.filterRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Inversion maps each channel c to 255 − c, so LEFT (100, 50, 200) becomes (155, 205, 55).
        assertEquals(Color.rgb(155, 205, 55), shown(editor, 5));
    }

    @Test
    public void flipMirrorsTheImage() {
        Activity_ImageEditor editor = openEditor();
        click(editor, R.id.layFlip);
        assertEquals(RIGHT, shown(editor, 5));
        assertEquals(LEFT, shown(editor, 30));
        // The flip changes sourceBitmap itself, not only the displayed copy, so later adjustments
        // start from the mirrored image.
        assertEquals(RIGHT, editor.sourceBitmap.getPixel(5, 10));
    }

    @Test
    public void backClosesTheOpenPanelThenTheEditor() {
        Activity_ImageEditor editor = openEditor();
        click(editor, R.id.layFilter);
        click(editor, R.id.layBack);
        assertEquals(View.GONE, editor.filterRecycler.getVisibility());
        // The first back tap only closes the filter panel and the bottom bar; the activity keeps
        // running until the system back press below.
        assertEquals(View.GONE, editor.relBottom.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
