/*
 * Robolectric test of the album screen. It writes camera-sized PNGs into the app's folder on
 * external storage with chosen modification times, then opens the album. It checks the order of
 * the list, the empty placeholder, the scaling of thumbnails and preview, and that tapping an item
 * starts the eraser with that file.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_MyAlbum;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes a blank 1280x960 PNG under the album folder and stamps it with the given time, so the
     * test decides which file counts as newer.
     */
    private File saved(String name, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Cloud Photo Editor/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Reads the pixel width of the bitmap an ImageView shows; a drawable that is not a
     * BitmapDrawable fails the cast.
     */
    private int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private Activity_MyAlbum album() {
        // setup() runs the activity through create, start and resume, so the list is filled before
        // the test reads it.
        return Robolectric.buildActivity(Activity_MyAlbum.class).setup().get();
    }

    @Test
    public void listsNewestFirstAndATapEditsOne() throws Exception {
        // This first album is built before any file exists, to check the empty case; a second one
        // is built after the files are written.
        assertEquals(View.VISIBLE, album().placeholderView.getVisibility());
        File older = saved("b.png", 1000000), newer = saved("a.png", 2000000);
        Activity_MyAlbum album = album();
        RecyclerView list = album.findViewById(R.id.albumList);
        // The adapter's paths field is read directly and must list the newer file first.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ((Activity_MyAlbum.AlbumAdapter) list.getAdapter()).paths);
        assertEquals(View.GONE, album.placeholderView.getVisibility());

        // Camera-sized files are decoded scaled down: thumbnails to the 240 px row, the preview to
        // the 320 px screen width.
        assertEquals(320, width((ImageView) list.getChildAt(1)));
        // The 320 px thumbnail above is a quarter of the 1280 px file. Child 1 is the older file,
        // so tapping it should hand on the older file's path.
        list.getChildAt(1).performClick();
        // The preview bitmap is 640 px wide, half of the 1280 px file.
        assertEquals(640, width(album.previewImage));
        // The tap starts the eraser screen with the file as the intent data, read from the
        // shadow's record of started activities.
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(Activity_ImageEraser.class.getName(), next.getComponent().getClassName());
        assertEquals(older.getPath(), next.getData().getPath());
    }
}
