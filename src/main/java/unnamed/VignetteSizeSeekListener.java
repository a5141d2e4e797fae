/*
 * Passes every progress value of its seek bar, whether it comes from a finger or from setProgress,
 * unscaled to the vignette view's size. The start and end of a drag need no work, so those
 * callbacks are empty.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Sets the vignette's size of its clear middle from the bar.
 */
public class VignetteSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public VignetteSizeSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.iv_ImageView_Vignette.setVignetteSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
