/*
 * Checks the eraser and feather screens, which take their photo as a file Uri in the launch
 * intent. png writes a bitmap to a temporary PNG, open builds a screen on it, and next asserts
 * which activity a screen started. touch converts bitmap coordinates through the image view's
 * matrix before dispatching, so test positions stay in image pixels however the view scales the
 * photo. Results are read as alpha values along row 5, where 255 means kept and 0 means erased.
 * The flow runs from gallery pick to eraser, then feather, then editor, with the feathered bitmap
 * handed on through Activity_ImageFeather.featheredBitmap.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    static Uri png(Bitmap image) throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static <T extends Activity> T open(Class<T> screen, Bitmap image) throws Exception {
        // setup runs the activity through create, start and resume, so the screen has already
        // loaded the photo from the Uri when the test reads or touches it.
        return Robolectric.buildActivity(screen, new Intent().setData(png(image))).setup().get();
    }

    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start; if nothing was started, the getComponent call fails with a NullPointerException
        // before the assert.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Touches the bitmap's pixel (x, 5) on the eraser's image.
    static void touch(Activity_ImageEraser eraser, int action, float x) {
        float[] point = {x, 5};
        // mapPoints converts the bitmap pixel into view coordinates in place, and those are the
        // coordinates dispatchTouchEvent needs.
        eraser.imageView.getImageMatrix().mapPoints(point);
        eraser.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
    }

    static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the listener is fired by hand to act
        // like a finger lifting off the bar.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    // Alphas in row 5 at columns xs.
    static String alphas(Bitmap bitmap, int... xs) {
        String out = "";
        for (int x : xs) {
            out += Color.alpha(bitmap.getPixel(x, 5)) + " ";
        }
        // trim drops the trailing space, so a result compares equal to strings such as "255 0".
        return out.trim();
    }

    @Test
    public void galleryPickOpensTheEraser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.myAlbum).performClick();
        next(home, Activity_MyAlbum.class);
        home.findViewById(R.id.gallery).performClick();
        // The gallery button starts a picker for a result, and the test answers it with a PNG Uri
        // as if the user had chosen that photo.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri photo = png(Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent intent = next(home, Activity_ImageEraser.class);
        Activity_ImageEraser eraser = Robolectric.buildActivity(Activity_ImageEraser.class, intent).setup().get();
        // A camera-sized photo is decoded scaled down to about the 320 px screen width.
        assertEquals("640x480", eraser.workBitmap.getWidth() + "x" + eraser.workBitmap.getHeight());
    }

    @Test
    public void brushEraseIsSavedForTheFeatherScreen() throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Activity_ImageEraser eraser = open(Activity_ImageEraser.class, image);
        touch(eraser, MotionEvent.ACTION_DOWN, 30);
        touch(eraser, MotionEvent.ACTION_MOVE, 70);
        eraser.findViewById(R.id.eraserSave).performClick();
        Uri saved = next(eraser, Activity_ImageFeather.class).getData();
        Bitmap file = BitmapFactory.decodeStream(eraser.getContentResolver().openInputStream(saved));
        // Column 5 lies outside the stroke from 30 to 70 and keeps 255, while column 50 lies on it
        // and is 0 in the saved file, so the erase reaches what the feather screen loads.
        assertEquals("255 0", alphas(file, 5, 50));
    }

    @Test
    public void colourEraseRedoesWithANewStrength() throws Exception {
        // Red | dark red (35 less) | blue holding a red spot.
        int[] pixels = new int[300];
        for (int i = 0; i < 300; i++) {
            // Each row holds 30 pixels and i % 30 is the column, giving red in columns 0–9, (220,
            // 0, 0) in 10–19 and blue in 20–29.
            pixels[i] = i % 30 < 10 ? Color.RED : i % 30 < 20 ? Color.rgb(220, 0, 0) : Color.BLUE;
        }
        // Index 175 is row 5, column 25 (5 × 30 + 25), a red pixel inside the blue band.
        pixels[175] = Color.RED;
        Bitmap image = Bitmap.createBitmap(pixels, 30, 10, Bitmap.Config.ARGB_8888);
        Activity_ImageEraser eraser = open(Activity_ImageEraser.class, image);
        SeekBar strength = eraser.findViewById(R.id.strengthSeek);
        View mode = eraser.findViewById(R.id.eraserMode);
        mode.performClick();
        release(strength, 10);
        touch(eraser, MotionEvent.ACTION_DOWN, 5);
        // At strength 10 only the touched red goes; the dark red, 35 away in the red channel,
        // stays.
        assertEquals("0 255", alphas(eraser.workBitmap, 5, 15));
        release(strength, 50);
        // Raising the strength to 50 repeats the last erase without a new touch: the dark red now
        // goes too, while the red spot at column 25 inside the blue stays.
        assertEquals("0 0 255", alphas(eraser.workBitmap, 5, 15, 25));

        // Mode 4 takes the colour over the whole image, the spot too.
        eraser.findViewById(R.id.eraserReset).performClick();
        mode.performClick();
        // The second tap on the mode view changes the mode again before this touch, and column 22
        // checks that the blue is still kept.
        touch(eraser, MotionEvent.ACTION_DOWN, 5);
        assertEquals("0 0 255 0", alphas(eraser.workBitmap, 5, 15, 22, 25));
    }

    @Test
    public void featherSoftensTheEdgeForTheEditor() throws Exception {
        // Opaque red on the left half, transparent on the right.
        Bitmap image = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        image.setPixels(new int[200], 0, 20, 20, 0, 20, 10);
        Activity_ImageFeather feather = open(Activity_ImageFeather.class, image);
        // Opening the feather screen puts its source bitmap in the static field at once, before
        // any feathering.
        assertSame(feather.sourceBitmap, Activity_ImageFeather.featheredBitmap);
        ((SeekBar) feather.findViewById(R.id.featherSeek)).setProgress(5);
        Bitmap shown = ((BitmapDrawable) feather.previewView.getDrawable()).getBitmap();
        // With radius 5 the edge pixel at column 19 drops to alpha 139, column 20, already
        // transparent, stays 0, and column 5, far from the edge, stays 255.
        assertEquals("255 139 0", alphas(shown, 5, 19, 20));
        // Only alpha is softened; the red channel at the edge is still full.
        assertEquals(255, Color.red(shown.getPixel(19, 5)));
        feather.findViewById(R.id.featherDone).performClick();
        next(feather, Activity_ImageEditor.class);
        // Done hands on the previewed bitmap object itself, which is the field
        // EditorPanelsTest.openEditor sets by hand for the editor.
        assertSame(shown, Activity_ImageFeather.featheredBitmap);
    }
}
