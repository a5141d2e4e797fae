/*
 * Click handler that sends every tap on its view to the editor activity's onBackPressed, so the
 * button acts like the back key.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class EditorBackClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public EditorBackClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        editor.onBackPressed();
    }
}
