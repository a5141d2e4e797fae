package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.DismissAndRefreshRunnable;
import unnamed.EraserActionClickListener;
import unnamed.EraserBrushListener;
import unnamed.EraserBrushSecondaryListener;
import unnamed.EraserResetClickListener;
import unnamed.EraserSaveClickListener;
import unnamed.EraserStopSeekListener;
import unnamed.FeatherLaunchTask;

/**
 * Erases the background of the photo at the intent's data Uri. Mode 0 erases along the finger;
 * mode 3 erases the area around a tap whose colour is near the tapped one; mode 4 erases that
 * colour over the whole image. Save writes the result and opens the feather screen.
 */
public class Activity_ImageEraser extends Activity {
    public int brushSize, mode, strength, touchX, touchY;
    public boolean active, dirty;
    public SeekBar sizeSeek, hardnessSeek;
    // The image as it was before the last colour erase, which a new strength re-runs on.
    public Bitmap maskBitmap;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    public Bitmap photo, workBitmap;
    public ImageView imageView;
    public Button modeButton;
    public View brushPanel, colourPanel;
    public final Paint brushPaint = new Paint();
    public float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eraser_activity);
        photo = loadImage(this);
        if (photo == null) {
            finish();
            return;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        imageView = findViewById(R.id.eraserImage);
        modeButton = findViewById(R.id.eraserMode);
        brushPanel = findViewById(R.id.brushPanel);
        colourPanel = findViewById(R.id.colourPanel);
        sizeSeek = findViewById(R.id.sizeSeek);
        hardnessSeek = findViewById(R.id.hardnessSeek);
        SeekBar strengthSeek = findViewById(R.id.strengthSeek);
        strength = strengthSeek.getProgress();

        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setAntiAlias(true);

        modeButton.setOnClickListener(new EraserActionClickListener(this));
        hardnessSeek.setOnSeekBarChangeListener(new EraserBrushListener(this));
        sizeSeek.setOnSeekBarChangeListener(new EraserBrushSecondaryListener(this));
        strengthSeek.setOnSeekBarChangeListener(new EraserStopSeekListener(this));
        findViewById(R.id.eraserReset).setOnClickListener(new EraserResetClickListener(this));
        findViewById(R.id.eraserSave).setOnClickListener(new EraserSaveClickListener(this));
        imageView.setOnTouchListener((v, event) -> onImageTouch(event));

        sizeSeek.setProgress(20);
        reset();
    }

    /**
     * Decodes the image at the activity's data Uri (content:// or file://), scaled down to about
     * the screen's width; null if it cannot be read.
     */
    public static Bitmap loadImage(Activity activity) {
        return decodeSampled(activity, activity.getIntent().getData(), activity.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Decodes the image scaled down by the largest power of two that keeps its shorter side at
     * least minSide pixels, so a full-size camera photo is not loaded whole; null if unreadable.
     */
    public static Bitmap decodeSampled(Context context, Uri uri, int minSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= minSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(context, uri, options);
    }

    public static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean onImageTouch(MotionEvent event) {
        // Maps the touch from the view onto the bitmap.
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        int x = (int) point[0], y = (int) point[1];

        if (mode == 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
            }
            // Drawn in view coordinates, so the brush keeps its size on screen.
            Canvas canvas = new Canvas(workBitmap);
            canvas.concat(inverse);
            canvas.drawLine(lastX, lastY, event.getX(), event.getY(), brushPaint);
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN
                && x >= 0 && y >= 0 && x < workBitmap.getWidth() && y < workBitmap.getHeight()) {
            touchX = x;
            touchY = y;
            if (mode == 3) {
                maskBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, false);
                paintAt(maskBitmap, maskBitmap.getPixel(x, y), 0);
            } else {
                finishErase(this);
            }
        }
        imageView.invalidate();
        return true;
    }

    // Brush (0) → colour erase (3) → colour erase over the whole image (4) → brush.
    public void performAction() {
        mode = mode == 0 ? 3 : mode == 3 ? 4 : 0;
        active = false;
        modeButton.setText(mode == 0 ? "Brush" : mode == 3 ? "Colour" : "Colour all");
        brushPanel.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        colourPanel.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    public void refreshBrush() {
        brushPaint.setStrokeWidth(brushSize);
    }

    // Back to the photo as loaded.
    public void reset() {
        workBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(workBitmap);
        active = false;
    }

    public void save() {
        EraserCompletionTask task = new EraserCompletionTask();
        task.outputFile = new File(getCacheDir(), "erased.png");
        task.run();
    }

    /**
     * Mode 4: every pixel whose colour lies within strength of the tapped one becomes transparent.
     * When dirty, the last erase is made again from maskBitmap.
     */
    public static void finishErase(Activity_ImageEraser eraser) {
        if (!eraser.dirty) {
            eraser.maskBitmap = eraser.workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        eraser.dirty = false;
        int[] pixels = pixelsOf(eraser.maskBitmap);
        int color = eraser.maskBitmap.getPixel(eraser.touchX, eraser.touchY);
        for (int i = 0; i < pixels.length; i++) {
            if (eraser.near(pixels[i], color)) {
                pixels[i] = 0;
            }
        }
        eraser.show(pixels);
    }

    /**
     * Mode 3: the area connected to (touchX, touchY) whose colour lies within strength of color
     * takes the colour fill. Reads source (the image before the erase), writes the working bitmap.
     */
    public void paintAt(Bitmap source, int color, int fill) {
        int w = source.getWidth();
        int[] pixels = pixelsOf(source);
        boolean[] seen = new boolean[pixels.length];
        int[] stack = new int[pixels.length];
        int top = 0;
        stack[top++] = touchY * w + touchX;
        seen[stack[0]] = true;
        while (top > 0) {
            int i = stack[--top];
            if (!near(pixels[i], color)) {
                continue;
            }
            pixels[i] = fill;
            int x = i % w;
            for (int j : new int[]{x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (j >= 0 && j < pixels.length && !seen[j]) {
                    seen[j] = true;
                    stack[top++] = j;
                }
            }
        }
        show(pixels);
    }

    // True when each channel of a and b differs by at most strength.
    public boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 255) - (b >>> shift & 255)) > strength) {
                return false;
            }
        }
        return true;
    }

    public static int[] pixelsOf(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    public void show(int[] pixels) {
        workBitmap.setPixels(pixels, 0, workBitmap.getWidth(), 0, 0, workBitmap.getWidth(), workBitmap.getHeight());
        active = true;
        imageView.invalidate();
    }

    /**
     * Writes the erased image to outputFile as a PNG (transparency kept), then opens the feather
     * screen: after the ad when one is ready, else at once.
     */
    public class EraserCompletionTask {
        public Activity_ImageEraser eraser = Activity_ImageEraser.this;
        public File outputFile;

        public void run() {
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                workBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return;
            }
            if (interstitialAd.isLoaded()) {
                progressDialog = new ProgressDialog(eraser);
                progressDialog.setTitle("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                interstitialAd.setAdListener(new FeatherLaunchTask(this));
                new Handler().postDelayed(new DismissAndRefreshRunnable(this), 3000);
            } else {
                new FeatherLaunchTask(this).onAdClosed();
            }
        }
    }
}
