/*
 * Re-blurs the background on each bar change, separating each pixel into four 8-bit channels. Each
 * channel is blurred and packed back into a new bitmap, which is set as imgBg's background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;

/**
 * Blurs the bitmap background by the bar's progress (0 = sharp), always from the unblurred
 * bitmap. A plain colour or no background leaves nothing to blur.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public BlurSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (editor.backgroundBitmap == null) {
            // With no bitmap background, moving the bar changes nothing.
            return;
        }
        Bitmap shown = editor.backgroundBitmap;
        // Progress 0 skips the blur and shows the stored bitmap as it is.
        if (progress > 0) {
            int w = shown.getWidth(), h = shown.getHeight();
            int[] pixels = Activity_ImageEraser.pixelsOf(shown), blurred = new int[pixels.length];
            // Each channel gets the feather screen's box blur, across then down
            for (int shift = 0; shift < 32; shift += 8) {
                int[] channel = new int[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    // The unsigned shift plus the mask leaves a value from 0 to 255.
                    channel[i] = pixels[i] >>> shift & 255;
                }
                // The first call passes the sizes as h, w with steps w, 1, and the second as w, h
                // with steps 1, w.
                channel = Activity_ImageFeather.blur(Activity_ImageFeather.blur(channel, h, w, w, 1, progress), w, h, 1, w, progress);
                for (int i = 0; i < pixels.length; i++) {
                    // OR is enough because blurred starts at zero and each shift fills a different
                    // byte.
                    blurred[i] |= channel[i] << shift;
                }
            }
            // The blur lands in a new bitmap, so backgroundBitmap stays untouched for the next
            // change.
            shown = Bitmap.createBitmap(blurred, w, h, Bitmap.Config.ARGB_8888);
        }
        editor.imgBg.setBackground(new BitmapDrawable(editor.getResources(), shown));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
