package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.SeekBar;

import java.io.File;

import unnamed.Ds;

// SKELETON
public class Activity_ImageEraser extends Activity {
    public int brushSize, mode, strength, touchX, touchY;
    public boolean active, dirty;
    public SeekBar sizeSeek, hardnessSeek;
    public Bitmap maskBitmap;
    public ProgressDialog progressDialog;
    public Ds interstitialAd;
    public void performAction() {}
    public void refreshBrush() {}
    public void reset() {}
    public void save() {}
    public static void finishErase(Activity_ImageEraser eraser) {}
    public void paintAt(Bitmap bitmap, int color, int fill) {}
    public class EraserCompletionTask {
        public Activity_ImageEraser eraser = Activity_ImageEraser.this;
        public File outputFile;
    }
}
