/*
 * Click handler with the same behaviour as SaveClickListener: every click creates and executes a
 * new SaveImageTask bound to the editor instance held here.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Saves the edited image through the editor's SaveImageTask.
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public SaveImageClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.new SaveImageTask().execute();
    }
}
