/*
 * Robolectric checks of app start. The splash screen starts nothing until three seconds of main
 * looper time pass, then opens the home screen and finishes. The editor, opened with a bitmap left
 * in Activity_ImageFeather's static field, shows that bitmap in magicFilterView.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_Splash;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeAfterItsDelay() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // idleFor moves the paused main looper's clock forward 3 s and runs everything posted
        // within that time, so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash called finish after starting the home screen, so Back won't
        // return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void editorShowsTheFeatheredImage() {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // The field is set before the editor is built, so the image is already there when setup()
        // runs onCreate.
        Activity_ImageFeather.featheredBitmap = image;
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
        BitmapDrawable shown = (BitmapDrawable) editor.magicFilterView.getDrawable();
        // The centre pixel of the 40x30 red image shows that the same content reached the view,
        // and isShown confirms the view and its parents are visible.
        assertEquals(Color.RED, shown.getBitmap().getPixel(20, 15));
        assertTrue(editor.magicFilterView.isShown());
    }
}
