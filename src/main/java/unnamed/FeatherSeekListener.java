/*
 * Seek bar listener that feathers the feather activity's source image again on every progress
 * change, then shows the result and stores it in a static field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;

public class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageFeather feather;

    public FeatherSeekListener(Activity_ImageFeather host) {
        this.feather = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userInput) {
        // level is one above the progress, so progress 0 gives level 1, while applyFeather still
        // receives the raw progress of 0.
        feather.level = progress + 1;
        Log.e("Dataa", "" + feather.level);

        // One pass from the source, shown as the preview and stored as the result.
        Bitmap feathered = feather.applyFeather(feather.sourceBitmap, progress);

        feather.previewView.setImageBitmap(feathered);

        Activity_ImageFeather.featheredBitmap = feathered;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
