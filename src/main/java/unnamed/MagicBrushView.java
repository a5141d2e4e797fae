package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

// SKELETON
public class MagicBrushView extends View {
    public static int touchCount, drawCount;
    public MagicBrushView(Activity_ImageEditor editor) { super(editor); }
    public void setIs_touch(String touch) {}
}
