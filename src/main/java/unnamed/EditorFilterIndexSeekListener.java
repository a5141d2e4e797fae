/*
 * On each progress change, recomputes the editor's filter bitmap from the seek bar value through
 * adjustColorFor and shows it in the filter view; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorFilterIndexSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public EditorFilterIndexSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.filterBitmap = Activity_ImageEditor.adjustColorFor(editor, progress);
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
