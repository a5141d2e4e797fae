/*
 * On each progress change, recomputes the editor's filter bitmap through adjustTemperatureFor and
 * shows it in the filter view; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorFilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public EditorFilterSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is passed unchanged, unlike the sibling listeners that shift or scale
        // it, and fromUser is ignored, so programmatic changes also redraw.
        editor.filterBitmap = Activity_ImageEditor.adjustTemperatureFor(editor, progress);
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
