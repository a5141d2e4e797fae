/*
 * Seek bar listener that, like EraserBrushListener, stores the progress as the eraser's brushSize
 * and refreshes the brush, but copies the value into hardnessSeek.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;

public class EraserBrushSecondaryListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEraser eraser;

    public EraserBrushSecondaryListener(Activity_ImageEraser host) {
        this.eraser = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userInput) {
        // Progress maps one to one onto brushSize: moving this bar to 25 sets brushSize to 25 and
        // hardnessSeek to 25.
        eraser.brushSize = progress;
        eraser.refreshBrush();
        eraser.hardnessSeek.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
