/*
 * Brush tab click handler that hands the editor and the fixed value 3 to BrushTabClickListener.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EraserTabClickListener extends BrushTabClickListener {
    public EraserTabClickListener(Activity_ImageEditor editor) {
        super(editor, 3);
    }
}
