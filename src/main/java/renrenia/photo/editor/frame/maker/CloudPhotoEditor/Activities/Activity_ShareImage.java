package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

// SKELETON
public class Activity_ShareImage extends Activity {
    public Bitmap sharedBitmap;
    public static Uri scannedUri;
}
