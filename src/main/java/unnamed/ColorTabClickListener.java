package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

// SKELETON
public class ColorTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;
    public ColorTabClickListener(Activity_ImageEditor editor) { this.editor = editor; }
    public void onClick(View view) {}
}
