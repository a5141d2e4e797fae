package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

// SKELETON
public class EraserItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageEditor editor;
    public EraserItemClickListener(Activity_ImageEditor editor) { this.editor = editor; }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
