/*
 * On each progress change, recomputes the editor's filter bitmap through adjustSaturationFor and
 * shows it in the filter view; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorFilterScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public EditorFilterScaleSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division turns progress into a multiple of 256: progress 128 gives 0.5, 256 gives
        // 1.0 and 512 gives 2.0, with no rounding to whole steps.
        editor.filterBitmap = Activity_ImageEditor.adjustSaturationFor(editor, progress / 256.0F);
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
