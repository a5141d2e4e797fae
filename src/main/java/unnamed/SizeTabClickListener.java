/*
 * A BrushTabClickListener built with the value 2; all of its behaviour is inherited.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class SizeTabClickListener extends BrushTabClickListener {
    public SizeTabClickListener(Activity_ImageEditor editor) {
        super(editor, 2);
    }
}
