package unnamed;

import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shows the colour picker; the pick comes back to the editor's onColorSelected.
 */
public class ColorClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ColorClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        ColorPickerDialog.newBuilder().show(editor);
    }
}
