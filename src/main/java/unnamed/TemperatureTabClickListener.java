/*
 * An AdjustTabClickListener built with 3 and the label "Temperature"; all of its behaviour is
 * inherited.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class TemperatureTabClickListener extends AdjustTabClickListener {

    public TemperatureTabClickListener(Activity_ImageEditor editor) {
        super(editor, 3, "Temperature");
    }
}
