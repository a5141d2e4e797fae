/*
 * Handles a tap in the size list: it marks that row as selected, redraws the list and sets the
 * overlay's brush size from the row's position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * The size list runs from the widest line (position 0) to the thinnest.
 */
public class SizeItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageEditor editor;

    public SizeItemClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.mSizeAdapter.setSelectedPosition(position);
        editor.mSizeAdapter.notifyDataSetChanged();
        // Row 0 gives (6 - 0) * 6 = 36 and row 5 gives (6 - 5) * 6 = 6.
        editor.overlayView.setBrushSize((6 - position) * 6);
    }
}
