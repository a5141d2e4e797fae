package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.FeatherSeekListener;

/**
 * Softens the edges of the erased image at the intent's data Uri; done opens the editor with the
 * result in featheredBitmap.
 */
public class Activity_ImageFeather extends Activity {
    public static Bitmap featheredBitmap;
    public int level;
    public Bitmap sourceBitmap;
    public ImageView previewView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feather_activity);
        sourceBitmap = Activity_ImageEraser.loadImage(this);
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // Unfeathered until the bar moves.
        featheredBitmap = sourceBitmap;
        previewView = findViewById(R.id.featherPreview);
        previewView.setImageBitmap(sourceBitmap);
        ((SeekBar) findViewById(R.id.featherSeek)).setOnSeekBarChangeListener(new FeatherSeekListener(this));
        findViewById(R.id.featherDone).setOnClickListener(v ->
                startActivity(new Intent(this, Activity_ImageEditor.class)));
    }

    /**
     * Returns a copy whose alpha is box-blurred over radius pixels, colours kept. The blur only
     * lowers alpha: cleared pixels hold no colour, so raising theirs would draw a dark rim.
     */
    public Bitmap applyFeather(Bitmap bitmap, int radius) {
        if (radius == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = Activity_ImageEraser.pixelsOf(bitmap);
        int[] alpha = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            alpha[i] = pixels[i] >>> 24;
        }
        int[] blurred = blur(blur(alpha, h, w, w, 1, radius), w, h, 1, w, radius);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Math.min(alpha[i], blurred[i]) << 24 | pixels[i] & 0xFFFFFF;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages values over 2 * r + 1 along each of lines lines of len values, lines lineStep apart
     * and values step apart; the ends repeat the edge value.
     */
    public static int[] blur(int[] values, int lines, int len, int lineStep, int step, int r) {
        int[] out = new int[values.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep, sum = 0;
            for (int i = -r; i <= r; i++) {
                sum += values[base + clamp(i, len) * step];
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = sum / (2 * r + 1);
                sum += values[base + clamp(i + r + 1, len) * step] - values[base + clamp(i - r, len) * step];
            }
        }
        return out;
    }

    public static int clamp(int i, int len) {
        return Math.max(0, Math.min(len - 1, i));
    }
}
