/*
 * Seek bar listener that acts only when the user releases the bar, and only in eraser modes 3 and
 * 4. It saves the final progress as the strength. If an erase is active, it then either finishes
 * the erase (mode 4) or repaints the mask bitmap at the last touch point (mode 3).
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;

public class EraserStopSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEraser eraser;

    public EraserStopSeekListener(Activity_ImageEraser host) {
        this.eraser = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userInput) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // In any other mode, strength is left unchanged as well.
        if (eraser.mode != 3 && eraser.mode != 4) {
            return;
        }

        // Strength is stored even when active is false, so the value is kept for later.
        eraser.strength = seekBar.getProgress();

        if (!eraser.active) {
            return;
        }

        if (eraser.mode == 4) {
            eraser.dirty = true;
            Activity_ImageEraser.finishErase(eraser);
        } else if (eraser.mode == 3) {
            Bitmap mask = eraser.maskBitmap;
            // touchX and touchY must lie inside maskBitmap, because getPixel throws
            // IllegalArgumentException for coordinates outside the bitmap.
            int pixel = mask.getPixel(eraser.touchX, eraser.touchY);

            eraser.paintAt(mask, pixel, 0);
        }
    }
}
