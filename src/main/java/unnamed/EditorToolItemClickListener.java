/*
 * Maps a tap on a style list item to one of six overlay style methods, after marking the item as
 * selected in the style adapter and refreshing the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorToolItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageEditor editor;

    public EditorToolItemClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        editor.mStyleAdapter.setSelectedPosition(position);
        editor.mStyleAdapter.notifyDataSetChanged();
        // Positions 0 to 5 each pick one style in order. Any other position only moves the
        // highlight and leaves the overlay as it was.
        if (position == 0) {
            editor.overlayView.applyFirstStyle();
        } else if (position == 1) {
            editor.overlayView.applySecondStyle();
        } else if (position == 2) {
            editor.overlayView.applyThirdStyle();
        } else if (position == 3) {
            editor.overlayView.applyFourthStyle();
        } else if (position == 4) {
            editor.overlayView.applyFifthStyle();
        } else if (position == 5) {
            editor.overlayView.applySixthStyle();
        }
    }
}
