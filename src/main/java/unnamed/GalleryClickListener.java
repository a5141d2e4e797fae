/*
 * Click handler that asks the editor, through its static openGalleryFor, to open the gallery; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class GalleryClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public GalleryClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        Activity_ImageEditor.openGalleryFor(editor);
    }
}
