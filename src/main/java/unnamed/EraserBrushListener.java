/*
 * Seek bar listener that treats the progress value as the eraser's brush size, asks the activity
 * to redraw the brush, and copies the same value into sizeSeek.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;

public class EraserBrushListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEraser eraser;

    public EraserBrushListener(Activity_ImageEraser host) {
        this.eraser = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userInput) {
        // userInput is not checked, so changes made in code also resize the brush; a progress of 0
        // gives a brush size of 0.
        eraser.brushSize = progress;
        eraser.refreshBrush();
        eraser.sizeSeek.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
