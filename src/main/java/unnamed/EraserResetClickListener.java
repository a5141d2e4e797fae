/*
 * Click handler that calls the eraser activity's reset on each tap, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;

public class EraserResetClickListener implements View.OnClickListener {

    public final Activity_ImageEraser eraser;

    public EraserResetClickListener(Activity_ImageEraser host) {
        this.eraser = host;
    }

    @Override
    public void onClick(View view) {
        eraser.reset();
    }
}
