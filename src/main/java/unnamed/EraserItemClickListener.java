/*
 * Eraser size list click handler: it highlights the tapped item and switches the overlay brush to
 * erasing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Makes the brush erase, widest at position 0.
 */
public class EraserItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageEditor editor;

    public EraserItemClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.mEraserAdapter.setSelectedPosition(position);
        editor.mEraserAdapter.notifyDataSetChanged();
        // The width falls by 10 per step: position 0 gives 60, and position 2 gives 40.
        editor.overlayView.setEraser((6 - position) * 10);
    }
}
