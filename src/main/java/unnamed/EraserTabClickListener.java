package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

// SKELETON
public class EraserTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;
    public EraserTabClickListener(Activity_ImageEditor editor) { this.editor = editor; }
    public void onClick(View view) {}
}
