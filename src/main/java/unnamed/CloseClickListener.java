package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Closes the background panel, as the first branch of onBackPressed does.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public CloseClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.onBackPressed();
    }
}
