/*
 * Sends each progress change of its seek bar, made by the user or set in code, unscaled to the
 * vignette view's strength. The bar's range is therefore the strength's range, and the start and
 * end of a drag are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Sets the vignette's strength (darkness at the edge) from the bar.
 */
public class VignetteStrengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public VignetteStrengthSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.iv_ImageView_Vignette.setStrength(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
