package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Clears the brush drawing: the overlay's strokes and the copy of them that closing a panel
 * left in brush_image.
 */
public class ClearTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ClearTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.overlayView.clear();
        editor.brushImageView.setImageBitmap(null);
    }
}
