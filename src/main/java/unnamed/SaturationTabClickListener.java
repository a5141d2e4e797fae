/*
 * Adjustment tab click handler that passes the editor, index 0 and the label Saturation to
 * AdjustTabClickListener.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class SaturationTabClickListener extends AdjustTabClickListener {

    public SaturationTabClickListener(Activity_ImageEditor editor) {
        super(editor, 0, "Saturation");
    }
}
