package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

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
            return;
        }
        Bitmap shown = editor.backgroundBitmap;
        if (progress > 0) {
            int w = shown.getWidth(), h = shown.getHeight();
            int[] pixels = new int[w * h];
            shown.getPixels(pixels, 0, w, 0, 0, w, h);
            pixels = boxBlur(boxBlur(pixels, w, h, progress, 1, 0), w, h, progress, 0, 1);
            shown = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        editor.imgBg.setBackground(new BitmapDrawable(editor.getResources(), shown));
    }

    /**
     * Averages each pixel with its neighbours up to radius steps along (dx, dy).
     */
    public static int[] boxBlur(int[] in, int w, int h, int radius, int dx, int dy) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[4];
                int n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = x + k * dx, yy = y + k * dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int c = in[yy * w + xx];
                    for (int s = 0; s < 4; s++) {
                        sum[s] += (c >>> (24 - 8 * s)) & 255;
                    }
                    n++;
                }
                out[y * w + x] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
            }
        }
        return out;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
