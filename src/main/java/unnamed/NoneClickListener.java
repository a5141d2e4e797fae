package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Drops the background image; the blur bar has nothing left to blur.
 */
public class NoneClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public NoneClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.backgroundBitmap = null;
        editor.imgBg.setBackground(null);
        editor.seekBlur.setProgress(0);
        editor.seekBlur.setEnabled(false);
    }
}
