/*
 * Makes a tap on a color grid item select that item and set the overlay's paint color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorColorItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageEditor editor;

    public EditorColorItemClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The selection is stored before notifyDataSetChanged so the redraw shows the new
        // highlight; the overlay receives the item position itself, not a color value.
        editor.mColorAdapter.setSelectedPosition(position);
        editor.mColorAdapter.notifyDataSetChanged();
        editor.overlayView.setPaintColor(position);
    }
}
