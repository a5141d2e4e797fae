/*
 * On each progress change, recomputes the editor's filter bitmap through adjustBrightnessFor and
 * shows it in the filter view; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorFilterOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public EditorFilterOffsetSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted by 150 before use, so a bar at 0 passes 150 and a bar at 100 passes
        // 250; the result replaces the editor's filterBitmap before it is displayed.
        editor.filterBitmap = Activity_ImageEditor.adjustBrightnessFor(editor, progress + 150);
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
