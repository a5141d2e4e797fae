/*
 * Robolectric tests of the editor's background panel, driven through EditorPanelsTest's openEditor
 * and click helpers. Each screen started for a result is checked for its class and request code
 * and built from its start intent by answer. Its result code is then fed back to the editor by
 * hand with receiveResult. The tests cover the picker with blur, the colour dialog and the None
 * option, a camera shot through crop, and a gallery pick cropped by dragging a corner.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageBg;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageCrop;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import unnamed.EditorState;

/**
 * The editor's background panel: picker, plain colour, gallery through crop, blur.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Reads the bitmap behind imgBg. A ColorDrawable or a null background fails the cast, so this
     * is only used after an image background is set.
     */
    static Bitmap background(Activity_ImageEditor editor) {
        return ((BitmapDrawable) editor.imgBg.getBackground()).getBitmap();
    }

    /** Runs the started screen for its result and hands that result back to the editor. */
    static <T extends Activity> T answer(Activity_ImageEditor editor, Class<T> screen, int requestCode) {
        // Takes the next recorded start-for-result off the shadow's queue; checking the class and
        // request code here makes a wrong screen fail at once.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The screen is built from the very intent the editor sent, so any extras it reads arrive
        // as they would in the app.
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    @Test
    public void pickerSetsTheBackgroundAndBlurSoftensIt() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layBg);
        assertEquals(View.VISIBLE, editor.layRight.getVisibility());
        // measure and layout give the RecyclerView a 400x200 area so it binds rows; without a
        // layout, position 0 would have no view holder.
        editor.bgRecycler.measure(0, 0);
        editor.bgRecycler.layout(0, 0, 400, 200);
        editor.bgRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity_ImageBg picker = answer(editor, Activity_ImageBg.class, 1);
        picker.grid.getChildAt(0).performClick();
        // Only the picker's result code is passed back, with null data; the chosen bitmap travels
        // through EditorState.resultBitmap instead.
        shadowOf(editor).receiveResult(new Intent(editor, Activity_ImageBg.class), shadowOf(picker).getResultCode(), null);
        Bitmap picked = EditorState.resultBitmap;
        // assertSame shows that the picker's bitmap object itself is set as the background, not a
        // copy.
        assertSame(picked, background(editor));

        // bg1 is white on its left half: blur carries colour across the edge
        int edge = picked.getWidth() / 2 - 1;
        // Progress 4 must change the pixel just left of the middle, so blur mixes the white half
        // with the other half; for a 200 px wide image, edge would be 99.
        editor.seekBlur.setProgress(4);
        assertNotEquals(picked.getPixel(edge, 10), background(editor).getPixel(edge, 10));
        // Progress 0 must give back the exact original pixel, so zero means no blur and earlier
        // blurring is not kept.
        editor.seekBlur.setProgress(0);
        assertEquals(picked.getPixel(edge, 10), background(editor).getPixel(edge, 10));

        // Closing the panel hides the right-hand layout and shows the left one again.
        EditorPanelsTest.click(editor, R.id.layClose);
        assertEquals(View.GONE, editor.layRight.getVisibility());
        assertEquals(View.VISIBLE, editor.layLeft.getVisibility());
    }

    @Test
    public void colourPickGivesThatColourAndDisablesBlur() {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layColor);
        // The colour dialog is found by its fragment tag and confirmed with its positive button
        // without choosing a colour, which gives black.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted click handling before the background is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, ((ColorDrawable) editor.imgBg.getBackground()).getColor());
        // A plain colour background leaves the blur bar disabled.
        assertFalse(editor.seekBlur.isEnabled());

        // None clears both the view's background and the stored backgroundBitmap.
        EditorPanelsTest.click(editor, R.id.layNone);
        assertEquals(null, editor.imgBg.getBackground());
        assertEquals(null, editor.backgroundBitmap);
    }

    @Test
    public void cameraShotIsWrittenToTheFileThatCropReads() throws Exception {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        EditorPanelsTest.click(editor, R.id.layCamera);
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        // The camera intent must name editor.tempFile as its output, matched by the last path
        // segment of the URI.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(editor.tempFile.getName(), output.getLastPathSegment());
        // The test writes a 100x80 PNG to that file itself before reporting RESULT_OK, as a camera
        // app would.
        writePng(editor.tempFile);
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // After the shot the editor opens crop with request code 4; done() with no drag keeps the
        // full 100 px width.
        answer(editor, Activity_ImageCrop.class, 4).done();
        assertEquals(100, EditorState.resultBitmap.getWidth());
    }

    @Test
    public void galleryPickGoesThroughCrop() throws Exception {
        Activity_ImageEditor editor = EditorPanelsTest.openEditor();
        // createTempFile gives a real file whose file URI is returned as the pick result.
        File photo = writePng(File.createTempFile("photo", ".png"));
        EditorPanelsTest.click(editor, R.id.layGallery);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The gallery path also goes through crop with request code 4, the same as the camera
        // path.
        Activity_ImageCrop crop = answer(editor, Activity_ImageCrop.class, 4);
        Activity_ImageCrop.CropView view = crop.cropView;
        // drag the bottom right corner half way in
        BrushPanelsTest.stroke(view, view.image.right, view.image.bottom, view.image.centerX(), view.image.centerY(),
                view.image.centerX(), view.image.centerY());
        // Moving the bottom-right corner to the centre halves the crop, so 100x80 becomes 50x40,
        // as the asserts below check.
        crop.findViewById(R.id.cropDone).performClick();
        shadowOf(editor).receiveResult(new Intent(editor, Activity_ImageCrop.class), shadowOf(crop).getResultCode(), null);
        assertEquals(50, background(editor).getWidth());
        assertEquals(40, background(editor).getHeight());
    }

    /**
     * Writes a solid green 100x80 PNG; the crop tests' expected sizes start from these dimensions.
     */
    static File writePng(File file) throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
