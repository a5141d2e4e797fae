/*
 * Eraser size list; it adds nothing to PanelAdapter's drawable items and highlight.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

public class EraserPanelAdapter extends PanelAdapter {
    public EraserPanelAdapter(Activity_ImageEditor editor, ArrayList<Integer> items) {
        super(editor, items);
    }
}
