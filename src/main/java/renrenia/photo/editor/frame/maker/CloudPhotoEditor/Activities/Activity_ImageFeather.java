package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

// SKELETON
public class Activity_ImageFeather extends Activity {
    public static Bitmap featheredBitmap;
    public int level;
    public Bitmap sourceBitmap;
    public ImageView previewView;
    public Bitmap applyFeather(Bitmap bitmap, int radius) { return bitmap; }
}
