/*
 * Adjustment tab click handler that passes the editor, index 1 and the label Contrast to
 * AdjustTabClickListener.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class ContrastTabClickListener extends AdjustTabClickListener {

    public ContrastTabClickListener(Activity_ImageEditor editor) {
        super(editor, 1, "Contrast");
    }
}
