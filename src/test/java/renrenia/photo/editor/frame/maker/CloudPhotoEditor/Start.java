/*
 * Launches the app as a user would: it builds the splash activity and captures it, then advances
 * the main looper three seconds so the splash's delayed start runs. It then builds whichever
 * activity the splash started, with the same intent, and captures that too. screenshot draws an
 * activity's decor view into a PNG under target/screens, relative to the working directory.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_Splash;

/**
 * The start command (mvn -q test -Dtest=Start): runs the launcher activity, lets the splash hand
 * over to the home screen, and writes target/screens/*.png of what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        screenshot(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent, so the test follows the splash's destination
        // without naming it.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        screenshot(home, "2-home");
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException on a zero width or height, so the
        // decor view must already have a size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, so its result is ignored; a real
        // failure shows up when the output stream fails to open.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(dir, name + ".png"));
    }
}
