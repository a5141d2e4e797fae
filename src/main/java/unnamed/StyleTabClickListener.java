/*
 * A BrushTabClickListener built with the value 0; everything else is inherited.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class StyleTabClickListener extends BrushTabClickListener {
    public StyleTabClickListener(Activity_ImageEditor editor) {
        super(editor, 0);
    }
}
