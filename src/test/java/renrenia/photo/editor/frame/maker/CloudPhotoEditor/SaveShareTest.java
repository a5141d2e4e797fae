/*
 * Covers saving from the editor and the share screen that follows it. save opens the editor on a
 * plain red 40×30 image and runs the save with AsyncTask work executed inline, so the file exists
 * and the next activity has been started when save returns. The share screen finds the file
 * through EditorState.imagePath, the static path the save sets. The ad test controls whether
 * InterstitialAd reports an ad as loaded.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import com.google.android.gms.ads.InterstitialAd;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;
import unnamed.EditorState;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    @After
    public void noAd() {
        // InterstitialAd's ready flag is static, so it is cleared after each test to keep a ready
        // ad from carrying over into later tests.
        InterstitialAd.setReady(false);
    }

    /** Opens the editor on a red image and clicks Save. */
    private Activity_ImageEditor save() {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Activity_ImageEditor editor = EditorPanelsTest.openEditor(image);
        // Runnable::run makes AsyncTask background work run on the calling thread, so the save
        // finishes inside performClick and idle then delivers what it posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.laySave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void saveWritesPngAndShareSendsIt() throws Exception {
        Activity_ImageEditor editor = save();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Cloud Photo Editor"), new File(EditorState.imagePath).getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(EditorState.imagePath);
        // The PNG is sized by mainLayout rather than by the 40×30 source bitmap.
        assertEquals(editor.mainLayout.getWidth(), saved.getWidth());
        assertEquals(editor.mainLayout.getHeight(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        assertEquals(Activity_ShareImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Activity_ShareImage share = Robolectric.buildActivity(Activity_ShareImage.class).setup().get();
        // The share screen is built with no intent extras yet shows the saved pixels, so it gets
        // the image from shared state.
        assertTrue(share.sharedBitmap.sameAs(saved));

        share.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, and
        // that intent carries the image Uri in EXTRA_STREAM.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream stream = share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(BitmapFactory.decodeStream(stream).sameAs(saved));
        }
        share.findViewById(R.id.closeButton).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void adDialogShowsBeforeTheShareScreen() {
        InterstitialAd.setReady(true);
        Activity_ImageEditor editor = save();
        // With an ad ready, the save first shows a dialog and holds back the share screen.
        assertTrue(editor.adDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // After three seconds of main-looper time the dialog is dismissed and the share screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(editor.adDialog.isShowing());
        assertEquals(Activity_ShareImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareClosesWhenNothingWasWritten() {
        EditorState.imagePath = "/missing.png";
        // A path to no file makes the share screen finish during setup instead of showing an empty
        // image.
        assertTrue(Robolectric.buildActivity(Activity_ShareImage.class).setup().get().isFinishing());
    }
}
