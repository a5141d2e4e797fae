/*
 * Brush tab click handler that hands the editor and the fixed value 1 to BrushTabClickListener.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class ColorTabClickListener extends BrushTabClickListener {
    public ColorTabClickListener(Activity_ImageEditor editor) {
        super(editor, 1);
    }
}
