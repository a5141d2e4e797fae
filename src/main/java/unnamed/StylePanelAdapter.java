/*
 * An adapter that adds nothing to PanelAdapter: its constructor hands the editor and items
 * straight up.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

public class StylePanelAdapter extends PanelAdapter {
    public StylePanelAdapter(Activity_ImageEditor editor, ArrayList<Integer> items) {
        super(editor, items);
    }
}
