/*
 * Starts the add-text screen from the editor with startActivityForResult. The reply reaches the
 * editor's own onActivityResult, because this listener keeps no state and sees nothing returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_AddText;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Opens the text screen; its sticker comes back as request code 6.
 */
public class TextClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public TextClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.startActivityForResult(new Intent(editor.getApplicationContext(), Activity_AddText.class), 6);
    }
}
