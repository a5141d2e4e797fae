/*
 * Colour panel tab that shows only the brightness bar.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class BrightnessTabClickListener extends AdjustTabClickListener {

    public BrightnessTabClickListener(Activity_ImageEditor editor) {
        // Index 2 picks seekBright in the base class's bar order.
        super(editor, 2, "Brightness");
    }
}
