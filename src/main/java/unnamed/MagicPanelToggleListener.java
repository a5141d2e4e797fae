/*
 * Click handler that passes its host editor to Activity_ImageEditor.toggleBottomPanelFor, which
 * does all panel switching for this button.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class MagicPanelToggleListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public MagicPanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        Activity_ImageEditor.toggleBottomPanelFor(editor);
    }
}
