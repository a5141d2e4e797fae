/*
 * Runs the photo editing screen. The bitmap held in Activity_ImageFeather.featheredBitmap is shown
 * as the editable layer over a background image, with panels for colour adjustments, GPU filters,
 * magic-brush decorations, stickers, vignette and background choice. initViews looks up every view
 * and attaches handler classes that are each constructed with this activity, whose state is
 * public. The apply methods and onFilterClick each render from sourceBitmap into a new bitmap.
 * Pickers for backgrounds, stickers, camera, gallery and crop run as separate activities, and
 * onActivityResult routes their results by request codes 1 to 6 through static fields of
 * EditorState rather than intent extras. Saving runs SaveImageTask, which writes mainLayout's
 * drawing cache to a PNG, scans it into the media store and then opens the share screen, either at
 * once or after an ad dialog.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.CreateSticker.Custom_StickerView;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils.HorizontalListView;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils.Vignette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lal.adhish.gifprogressbar.GifView;

import unnamed.SizeItemClickListener;
import unnamed.FilterItem;
import unnamed.BaseActivity;
import unnamed.EraserItemClickListener;
import unnamed.ColorTabClickListener;
import unnamed.ColorEntry;
import unnamed.ClearTabClickListener;
import unnamed.SizeTabClickListener;
import unnamed.EraserTabClickListener;
import unnamed.SaturationTabClickListener;
import unnamed.ContrastTabClickListener;
import unnamed.MagicFilterView;
import unnamed.BrightnessTabClickListener;
import unnamed.ScanCompleteListener;
import unnamed.AdDelayRunnable;
import unnamed.ShareLaunchTask;
import unnamed.ColorPanelAdapter;
import unnamed.EditorState;
import unnamed.SizePanelAdapter;
import unnamed.ResourceLists;
import unnamed.StylePanelAdapter;
import unnamed.MagicBrushView;
import unnamed.OverlayView;
import unnamed.BgListAdapter;
import unnamed.EraserPanelAdapter;
import unnamed.FilterListAdapter;
import unnamed.MagicListAdapter;
import unnamed.TemperatureTabClickListener;
import unnamed.CloseClickListener;
import unnamed.VignettePanelToggleListener;
import unnamed.StickerAdapter;
import unnamed.BrushPanelToggleListener;
import unnamed.MagicPanelToggleListener;
import unnamed.FilterPanelToggleListener;
import unnamed.HdrPanelToggleListener;
import unnamed.EditorBackClickListener;
import unnamed.BackgroundPanelClickListener;
import unnamed.FlipClickListener;
import unnamed.StickerEventListener;
import unnamed.StickerPanelToggleListener;
import unnamed.TextClickListener;
import unnamed.DrawableSticker;
import unnamed.SaveClickListener;
import unnamed.SaveImageClickListener;
import unnamed.NoneClickListener;
import unnamed.ColorClickListener;
import unnamed.GalleryClickListener;
import unnamed.StickerImage;
import unnamed.CameraClickListener;
import unnamed.BlurSeekListener;
import unnamed.VignetteStrengthSeekListener;
import unnamed.StyleTabClickListener;
import unnamed.VignetteSizeSeekListener;
import unnamed.EditorFilterOffsetSeekListener;
import unnamed.EditorFilterSeekListener;
import unnamed.EditorFilterScaleSeekListener;
import unnamed.EditorFilterIndexSeekListener;
import unnamed.EditorToolItemClickListener;
import unnamed.EditorColorItemClickListener;

/**
 * Implements five callback interfaces: magic list, filter list, colour picker, background list and
 * sticker clicks. Each callback is forwarded to one of the handlers below.
 */
public class Activity_ImageEditor extends BaseActivity implements MagicListAdapter.MagicListCallback, FilterListAdapter.FilterListCallback, ColorPickerDialogListener, BgListAdapter.BgListCallback, StickerAdapter.OnStickerClickListener {

    /**
     * Starts as the feathered bitmap and is replaced by a flattened snapshot of the main container
     * whenever the brush or magic panel is closed. Because it is static, the current bitmap
     * outlives this activity instance.
     */
    public static Bitmap previewBitmap;
    /**
     * Hold the four decoration images of the current magic set. loadDecorSet rewrites them at
     * fixed sizes of 70, 45, 60 and 40 px. decorBitmap2 stays unrotated; its rotated copy goes to
     * mFlipedBitmap2.
     */
    public static Bitmap decorBitmap1, decorBitmap2, decorBitmap3, decorBitmap4;
    public LinearLayout vignettePanel, sizePanel;
    /**
     * Receives the random fileCode each time magic positions 1, 2 or 4 to 8 commit the current
     * strokes.
     */
    public ArrayList<Integer> historyIds = new ArrayList<>();

    /**
     * Only ever post-rotated in this class and never reset. Each loadDecorSet call and each commit
     * in onMagicItemClick adds more rotation, so the angles build up from one tap to the next.
     */
    public Matrix rotationMatrix = new Matrix();
    public Random rng = new Random();

    /**
     * Index into angleSteps drawn by loadDecorSet. onMagicItemClick and loadDecorSet also pass the
     * index itself to postRotate as a number of degrees, so index 5 adds 5 degrees there.
     */
    public int rotationIndex = 0;
    /**
     * Rotation angles in degrees, 15 entries. loadDecorSet draws indexes from 0 to length - 3,
     * which is 12.
     */
    public Integer[] angleSteps = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};

    public LinearLayout closePanel;

    public SeekBar seekBlur, seekBright, seekContrast, seekSaturation, seekTemprature;
    /**
     * Shared landing file for camera shots and gallery picks. doCrop passes its path to the crop
     * screen.
     */
    public File tempFile;
    public Vignette iv_ImageView_Vignette;
    public SeekBar seekBar_Vignette1;
    public SeekBar seekBar_Vignette2;
    public MagicBrushView mMagicBrush;
    public FrameLayout fl_Magic_Brush_Container;

    public MagicFilterView magicFilterView;
    public OverlayView overlayView;

    /**
     * previewCopy is the latest flattened snapshot of the brush layer. sourceBitmap is the fixed
     * input of every colour adjustment and filter. filterBitmap holds the latest GPU filter
     * output.
     */
    public Bitmap previewCopy, sourceBitmap, filterBitmap;
    public TextView seekLabel, tvBStyle, tvBColor, tvBSize, tvBEraser, tvClear;

    public Custom_StickerView stickerView;
    public ImageView imgBg;
    public RecyclerView bgRecycler, stickerRecycler, filterRecycler, magicRecycler;
    public RelativeLayout relLayout;
    public ImageView brushImageView, magic_imageViews;
    public ScrollView layLeft;
    public LinearLayout layRight, btnSticker, layHDR, layBrushDraw;
    public Activity mActivity = this;
    public RelativeLayout relBottom;
    public RelativeLayout mainLayout;

    //interstitial ad
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;

    //Bg Recycler view
    public BgListAdapter bgListAdapter;

    //magic recycler
    public MagicListAdapter magicAdapter;

    //stickerlist
    public StickerAdapter myStickerAdapter;

    //filter
    public FilterListAdapter filterAdapter;

    /**
     * Holds the current background image. onColorSelected sets it to null when a plain colour
     * replaces the image.
     */
    public Bitmap backgroundBitmap = null;
    public FrameLayout fl_Main_Image_Containrs;
    /**
     * Rotated copy of decorBitmap2, made with the same matrix as decorBitmap3.
     */
    public Bitmap mFlipedBitmap2;
    public ColorPanelAdapter mColorAdapter;
    public SizePanelAdapter mSizeAdapter;
    public StylePanelAdapter mStyleAdapter;
    public EraserPanelAdapter mEraserAdapter;
    public HorizontalListView ll_B_Style_Panel, ll_B_Coler_Panel, ll_B_Size_Panel, ll_B_Eraser_Panel;
    /**
     * Both initEraserItems and initSizeItems assign a fresh list to thumbResources. Each adapter
     * keeps the list it was given, so reassigning the field later does not change an adapter that
     * already exists.
     */
    public ArrayList<Integer> colorResource;
    public ArrayList<Integer> thumbResources;

    public ArrayList<Integer> mStyleResource;

    /**
     * Random non-negative code drawn on each magic item tap. It is appended to historyIds when
     * strokes are committed.
     */
    public int fileCode;
    /**
     * A 4x5 colour matrix in row-major order, starting as identity. Entries 4, 9 and 14 are the
     * red, green and blue offsets; entries 0, 6 and 12 are the red, green and blue scales. The
     * matrix is shared state: applyBrightness, applyTemperature and applyColorChanges each write
     * some entries and leave the rest as earlier calls set them.
     */
    public float[] m_aryMatrix = new float[]{1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * Magic set (1 to 8) chosen most recently. A value of 0 means no set has been chosen yet.
     */
    public int lastDecorSet;

    /**
     * Static entry point that forwards to toggleBottomPanel on the given editor.
     */
    public static void toggleBottomPanelFor(Activity_ImageEditor editor) {
        editor.toggleBottomPanel();
    }

    /**
     * Opens or closes the magic decoration list. In both cases it then flattens the main image
     * container into previewBitmap.
     */
    public final void toggleBottomPanel() {

        // When the magic list is showing, a tap closes it and stops the brush from taking touches.
        if (magicRecycler.getVisibility() == View.VISIBLE) {

            relBottom.setVisibility(View.GONE);
            magicRecycler.setVisibility(View.GONE);
            if (mMagicBrush != null) {
                mMagicBrush.setIs_touch("false");
            }


        } else {
            relBottom.setVisibility(View.VISIBLE);
            magicRecycler.setVisibility(View.VISIBLE);

            // Opening the magic list hides every other bottom panel, so only one panel is visible
            // at a time.
            filterRecycler.setVisibility(View.GONE);
            stickerRecycler.setVisibility(View.GONE);
            sizePanel.setVisibility(View.GONE);
            layHDR.setVisibility(View.GONE);
            layBrushDraw.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
        }

        if (fl_Main_Image_Containrs != null) {

            // The snapshot is taken before overlayView is removed, so the overlay's drawing is
            // kept in the flattened bitmap that brushImageView then shows.
            previewBitmap = captureView(fl_Main_Image_Containrs);
            brushImageView.setImageBitmap(previewBitmap);
            fl_Main_Image_Containrs.removeView(overlayView);
        }
        // The vignette view is hidden in both branches.
        iv_ImageView_Vignette.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView. Calling it later
        // throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.edit_image_activity);

        // Starting the ad load first gives it time to finish before SaveImageTask checks isLoaded.
        setupAds();
        initViews();
    }

    /**
     * Builds a plain ad request and starts loading the interstitial. Nothing in this method waits
     * for the load to finish.
     */
    public final void setupAds() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up all views, fills the panel adapters, sets the editable image and background, and
     * attaches every click and seek handler.
     */
    public final void initViews() {

        // Must run before any colour change, because applyColorChanges indexes
        // EditorState.colorEntries.
        initColorTable();

        // Uses external storage when it is mounted and the app's private files directory
        // otherwise. Either way the file name is the same.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        iv_ImageView_Vignette = findViewById(R.id.iv_ImageView_Vignette);
        iv_ImageView_Vignette.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        // The vignette paint starts fully opaque. SaveImageTask sets it to 0 while it captures and
        // back to 255 afterwards.
        iv_ImageView_Vignette.setPaintAlpha(255.0F);
        seekBar_Vignette1 = findViewById(R.id.seekBar_Vignette1);
        seekBar_Vignette2 = findViewById(R.id.seekBar_Vignette2);

        fl_Magic_Brush_Container = findViewById(R.id.fl_Magic_Brush_Container);

        brushImageView = findViewById(R.id.brush_image);
        magic_imageViews = findViewById(R.id.magic_image);
        seekLabel = findViewById(R.id.textSeek);

        //layouts..
        layLeft = findViewById(R.id.lay1);
        layRight = findViewById(R.id.lay2);
        btnSticker = findViewById(R.id.laysticker);
        sizePanel = findViewById(R.id.lay3);
        closePanel = findViewById(R.id.layClose);
        layHDR = findViewById(R.id.layHDR);
        vignettePanel = findViewById(R.id.ll_Vignette_Panel);
        layBrushDraw = findViewById(R.id.layBrushDraw);
        relBottom = findViewById(R.id.bottomLay);
        relLayout = findViewById(R.id.relImage);
        mainLayout = findViewById(R.id.layCapture);
        imgBg = findViewById(R.id.imgBg);
        bgRecycler = findViewById(R.id.recyclerViewBG);
        stickerRecycler = findViewById(R.id.recyclerviewSticker);
        filterRecycler = findViewById(R.id.recyclerViewFilter);
        magicRecycler = findViewById(R.id.recyclerViewMagic);

        seekBlur = findViewById(R.id.seekBlur);
        fl_Main_Image_Containrs = findViewById(R.id.fl_Main_Image_Containrs2);

        seekBright = findViewById(R.id.seek_Bright);
        seekContrast = findViewById(R.id.seek_Contrast);
        seekSaturation = findViewById(R.id.seek_Saturation);
        seekTemprature = findViewById(R.id.seek_Temprature);

        //for brush
        tvBStyle = findViewById(R.id.tv_B_Style);
        tvBColor = findViewById(R.id.tv_B_Color);
        tvBSize = findViewById(R.id.tv_B_Size);
        tvBEraser = findViewById(R.id.tv_B_Eraser);
        tvClear = findViewById(R.id.tv_B_Clear);

        ll_B_Style_Panel = findViewById(R.id.ll_B_Style_Panel);
        ll_B_Coler_Panel = findViewById(R.id.ll_B_Coler_Panel);
        ll_B_Size_Panel = findViewById(R.id.ll_B_Size_Panel);
        ll_B_Eraser_Panel = findViewById(R.id.ll_B_Eraser_Panel);

        // The style panel and its tab start selected. The other brush panels stay hidden until
        // their tabs are tapped.
        ll_B_Style_Panel.setVisibility(View.VISIBLE);
        ll_B_Coler_Panel.setVisibility(View.GONE);
        ll_B_Size_Panel.setVisibility(View.GONE);
        ll_B_Eraser_Panel.setVisibility(View.GONE);

        tvBStyle.setTextColor(getResources().getColor(R.color.colorAccent));
        tvBColor.setTextColor(Color.WHITE);
        tvBSize.setTextColor(Color.WHITE);
        tvBEraser.setTextColor(Color.WHITE);

        // The eraser panel is set up last, so afterwards thumbResources refers to the list built
        // by initEraserItems.
        setupStylePanel();
        setupColorPanel();
        setupSizePanel();
        setupEraserPanel();

        // Created here but not added in this method. toggleBottomPanel and onBackPressed remove it
        // from the main container after flattening.
        overlayView = new OverlayView(this);
        // The default background is the seventh bitmap loaded from the "BG" asset folder.
        backgroundBitmap = (ResourceLists.loadAssetBitmaps(Activity_ImageEditor.this, "BG", "background").get(6));
        BitmapDrawable background = new BitmapDrawable(getResources(), backgroundBitmap);
        imgBg.setBackground(background);
        // Clears relLayout so that magicFilterView becomes its only child.
        relLayout.removeAllViews();

        magicFilterView = new MagicFilterView(this, null);
        relLayout.addView(magicFilterView);

        // All three fields start as the same bitmap object. Only later assignments give them
        // separate values.
        sourceBitmap = previewBitmap = filterBitmap = Activity_ImageFeather.featheredBitmap;

        BitmapDrawable source = new BitmapDrawable(getResources(), filterBitmap);
        magicFilterView.setImage(getApplicationContext(), source);
        seekLabel.setText("Saturation");

        //backgroundRecycler
        bgRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        bgListAdapter = new BgListAdapter(this, ResourceLists.getBackgrounds());
        bgRecycler.setAdapter(bgListAdapter);

        //stickerRecycler
        stickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        myStickerAdapter = new StickerAdapter(this, ResourceLists.getStickers());
        stickerRecycler.setAdapter(myStickerAdapter);

        //filterRecycler
        filterRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterListAdapter(mActivity, ResourceLists.getFilters(mActivity));
        filterRecycler.setAdapter(filterAdapter);

        //magicRecycler
        magicRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        magicAdapter = new MagicListAdapter(this, ResourceLists.getMagicItems());
        magicRecycler.setAdapter(magicAdapter);


        stickerView = findViewById(R.id.stickerView);
        stickerView.setBackgroundColor(Color.WHITE);
        // Stickers stay editable while the screen is in use. SaveImageTask locks them only for the
        // capture.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerEventListener(this));

        tvBStyle.setOnClickListener(new StyleTabClickListener(this));
        tvBColor.setOnClickListener(new ColorTabClickListener(this));
        tvClear.setOnClickListener(new ClearTabClickListener(this));
        tvBSize.setOnClickListener(new SizeTabClickListener(this));
        tvBEraser.setOnClickListener(new EraserTabClickListener(this));
        findViewById(R.id.laySaturation).setOnClickListener(new SaturationTabClickListener(this));
        findViewById(R.id.layContrast).setOnClickListener(new ContrastTabClickListener(this));
        findViewById(R.id.layBrightness).setOnClickListener(new BrightnessTabClickListener(this));
        findViewById(R.id.layTemprature).setOnClickListener(new TemperatureTabClickListener(this));
        findViewById(R.id.layClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.layVignette).setOnClickListener(new VignettePanelToggleListener(this));
        findViewById(R.id.layBrush).setOnClickListener(new BrushPanelToggleListener(this));
        findViewById(R.id.layArt).setOnClickListener(new MagicPanelToggleListener(this));
        findViewById(R.id.layFilter).setOnClickListener(new FilterPanelToggleListener(this));
        findViewById(R.id.layHdrview).setOnClickListener(new HdrPanelToggleListener(this));
        findViewById(R.id.layBack).setOnClickListener(new EditorBackClickListener(this));
        findViewById(R.id.layBg).setOnClickListener(new BackgroundPanelClickListener(this));
        findViewById(R.id.layFlip).setOnClickListener(new FlipClickListener(this));
        findViewById(R.id.laySticker).setOnClickListener(new StickerPanelToggleListener(this));
        findViewById(R.id.layText).setOnClickListener(new TextClickListener(this));
        findViewById(R.id.laySave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.laySaveImg).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.layNone).setOnClickListener(new NoneClickListener(this));
        findViewById(R.id.layColor).setOnClickListener(new ColorClickListener(this));
        findViewById(R.id.layGallery).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.layCamera).setOnClickListener(new CameraClickListener(this));

        // Each seek bar gets its own listener class, built with this activity so it can reach the
        // fields and methods above.
        seekBlur.setOnSeekBarChangeListener(new BlurSeekListener(this));
        seekBar_Vignette1.setOnSeekBarChangeListener(new VignetteStrengthSeekListener(this));
        seekBar_Vignette2.setOnSeekBarChangeListener(new VignetteSizeSeekListener(this));
        seekBright.setOnSeekBarChangeListener(new EditorFilterOffsetSeekListener(this));
        seekContrast.setOnSeekBarChangeListener(new EditorFilterSeekListener(this));
        seekSaturation.setOnSeekBarChangeListener(new EditorFilterScaleSeekListener(this));
        seekTemprature.setOnSeekBarChangeListener(new EditorFilterIndexSeekListener(this));
    }

    /**
     * Static entry points that forward to the matching instance methods. Each adjust method
     * returns a new bitmap built from sourceBitmap.
     */
    public static Bitmap adjustSaturationFor(Activity_ImageEditor editor, float sat) {
        return editor.applySaturation(sat);
    }

    public static Bitmap adjustBrightnessFor(Activity_ImageEditor editor, int level) {
        return editor.applyBrightness(level);
    }

    public static Bitmap adjustTemperatureFor(Activity_ImageEditor editor, int level) {
        return editor.applyTemperature(level);
    }

    public static Bitmap adjustColorFor(Activity_ImageEditor editor, int index) {
        return editor.applyColorChanges(index);
    }

    public static void openCameraFor(Activity_ImageEditor editor) {
        editor.openCamera();
    }

    public static void openGalleryFor(Activity_ImageEditor editor) {
        editor.openGallery();
    }

    public static Bitmap captureViewOf(Activity_ImageEditor editor, View view) {
        return editor.captureView(view);
    }


    /**
     * Shifts the red, green and blue channels by level - 255 and returns a new bitmap. For
     * example, level 300 adds 45 to every channel, level 255 leaves colours unchanged, and level
     * 100 subtracts 155. Scale entries that earlier temperature or colour calls left in
     * m_aryMatrix still apply here.
     */
    public final Bitmap applyBrightness(int level) {

        m_aryMatrix[4] = (level - 255);
        m_aryMatrix[9] = (level - 255);
        m_aryMatrix[14] = (level - 255);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(m_aryMatrix);
        // The output has the same width, height and config as sourceBitmap, and sourceBitmap
        // itself is left unchanged.
        Bitmap myBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return myBitmap;
    }

    /**
     * Uses a fresh ColorMatrix rather than m_aryMatrix, so earlier brightness or colour settings
     * do not carry over. A factor of 0 gives greyscale and 1 leaves colours unchanged.
     */
    public final Bitmap applySaturation(float maxIntensityFactor) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(maxIntensityFactor);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        Bitmap myBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return myBitmap;
    }


    /**
     * Scales only the red channel by level / 255. For example, level 255 gives a factor of 1.0 and
     * level 128 gives about 0.502. Offsets left in m_aryMatrix by applyBrightness still apply.
     */
    public final Bitmap applyTemperature(int level) {

        m_aryMatrix[0] = level / 255.0f;

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(m_aryMatrix);
        Bitmap myBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return myBitmap;
    }

    /**
     * Tints the image by scaling each channel with one row of EditorState.colorEntries divided by
     * 255. For example, index 0 holds (161, 183, 255), which gives scales of about 0.631, 0.718
     * and 1.0.
     */
    public final Bitmap applyColorChanges(int selectedIndex) {
        final float calc = 255;
        int r = EditorState.colorEntries.get(selectedIndex).getRed();
        int g = EditorState.colorEntries.get(selectedIndex).getGreen();
        int b = EditorState.colorEntries.get(selectedIndex).getBlue();

        ColorMatrix mat = new ColorMatrix();

        float red = r / calc;
        float green = g / calc;
        float blue = b / calc;

        // The scales are also stored in m_aryMatrix, but the drawing uses the separate mat below.
        // The stored values affect only later brightness and temperature calls.
        m_aryMatrix[0] = red;
        m_aryMatrix[6] = green;
        m_aryMatrix[12] = blue;
        mat.set(new float[]{
                red, 0, 0, 0, 0,
                0, green, 0, 0, 0,
                0, 0, blue, 0, 0,
                0, 0, 0, 1, 0
        });

        Bitmap bmOut = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bmOut);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(mat));

        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return bmOut;
    }

    @Override
    public void onStickerClick(int position) {
        openStickerPicker(position);
    }

    /**
     * Asks a camera app to write its full-size photo to tempFile under request code 3.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // FileProvider.getUriForFile needs a provider declared with this authority whose
                // paths include tempFile. Otherwise it throws IllegalArgumentException, which this
                // catch does not handle.
                mImageUri = FileProvider.getUriForFile(
                        getApplicationContext(),
                        getApplicationContext().getPackageName() +
                                ".my.package.name.provider", tempFile);
            } else {
                mImageUri = FileProvider.getUriForFile(
                        getApplicationContext(),
                        getApplicationContext().getPackageName() +
                                ".my.package.name.provider",
                        tempFile);
            }
            // Because EXTRA_OUTPUT is set, the photo is read from tempFile in onActivityResult,
            // not from the returned intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            startActivityForResult(takePictureIntent, 3);

        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Lets the user pick any image; the result arrives under request code 2.
     */
    public final void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 2);
    }

    @Override
    public void onBackgroundClick(int position) {
        openBackgroundPicker(position);
    }

    /**
     * The chosen background asset path is handed to Activity_ImageBg through
     * EditorState.assetPath, not an extra. Its result comes back under request code 1.
     */
    public final void openBackgroundPicker(int position) {
        EditorState.assetPath = ResourceLists.getBackgrounds().get(position).getPath();
        Log.e("#BG_PATHff", EditorState.assetPath);
        Intent intent = new Intent(getApplicationContext(), Activity_ImageBg.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Required by ColorPickerDialogListener; dismissing the dialog needs no action here.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Handles a tap on the magic list. Position 0 clears the decorations. Positions 1 to 8 flatten
     * the current strokes into magic_imageViews and start a new brush with that decoration set.
     * Any other position only resets the static counters.
     */
    @Override
    public void onMagicItemClick(int position) {
        MagicBrushView.touchCount = 0;
        MagicBrushView.drawCount = 0;

        Random random = new Random();
        // random.nextInt() may be negative, so its sign is flipped below. For example, -42 becomes
        // 42.
        fileCode = random.nextInt();

        if (fileCode < 0)
            fileCode = -fileCode;

        switch (position) {

            // Clears the flattened drawing and restarts the brush with the set chosen last
            // (lastDecorSet). While it is still 0 no set was chosen, so no brush is restarted.
            case 0:
                if (mMagicBrush != null) {
                    mMagicBrush.setIs_touch("false");
                }
                MagicBrushView.drawCount = 0;
                magic_imageViews.setImageBitmap(null);
                fl_Magic_Brush_Container.invalidate();

                // The old brush is detached before a new one is made, because loadDecorSet adds
                // the new brush to the same container.
                fl_Magic_Brush_Container.removeView(mMagicBrush);

                // Hints to the runtime to reclaim the discarded brush and its bitmaps. The JVM may
                // ignore the hint.
                Runtime.getRuntime().gc();

                mMagicBrush = new MagicBrushView(this);

                if (lastDecorSet != 0)
                    loadDecorSet(lastDecorSet);

                break;
            // Every committed set follows the same order: snapshot the container, show the
            // snapshot, detach the old brush, create a new one, then load the set.
            case 1:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                // The snapshot is taken while the old brush is still attached, so its strokes are
                // included in previewCopy.
                previewCopy = captureBrushLayer();
                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                // Passes rotationIndex, still holding the index from the previous loadDecorSet
                // call, to postRotate as degrees. On the first tap this is 0.
                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;

            case 2:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;
            // Position 3 follows the same steps but neither appends fileCode to historyIds nor
            // post-rotates the matrix.
            case 3:
                MagicBrushView.drawCount = 0;

                previewCopy = captureBrushLayer();
                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;
            case 4:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;
            case 5:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;
            case 6:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);


                loadDecorSet(position);
                lastDecorSet = position;

                break;
            case 7:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();
                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);

                loadDecorSet(position);
                lastDecorSet = position;

                break;
            case 8:
                MagicBrushView.drawCount = 0;

                historyIds.add(fileCode);

                previewCopy = captureBrushLayer();

                magic_imageViews.setImageBitmap(previewCopy);
                fl_Magic_Brush_Container.invalidate();

                fl_Magic_Brush_Container.removeView(mMagicBrush);

                rotationMatrix.postRotate(rotationIndex);

                mMagicBrush = new MagicBrushView(this);

                loadDecorSet(position);
                lastDecorSet = position;

                break;

            // Positions outside 0 to 8 leave the brush and the container as they are.
            default:

                break;
        }

    }

    /**
     * Decodes the four images of decoration set mode (1 to 8), scales and rotates them, and
     * attaches mMagicBrush to the brush container. With any other mode the decor bitmaps keep
     * their previous values before scaling. onMagicItemClick calls it only with 1 to 8.
     */
    public void loadDecorSet(int mode) {
        switch (mode) {

            case 1:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt2);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt1);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt4);

                break;
            case 2:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bub2);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bub1);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bub3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bub4);
                break;
            case 3:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.star1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.star2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.star3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.star4);
                break;
            case 4:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.sun1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.sun2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.sun3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.sun4);

                break;
            case 5:

                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.frz1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.frz2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.frz3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.frz4);
                break;
            case 6:

                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl4);
                break;
            case 7:

                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy4);
                break;
            case 8:

                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck4);
                break;
        }

        // Fixed output sizes: 70 px, 45 px, 60 px and 40 px square. Filtering is on, so
        // downscaling is smoothed.
        decorBitmap1 = Bitmap.createScaledBitmap(decorBitmap1, 70, 70, true);
        decorBitmap2 = Bitmap.createScaledBitmap(decorBitmap2, 45, 45, true);
        decorBitmap3 = Bitmap.createScaledBitmap(decorBitmap3, 60, 60, true);
        decorBitmap4 = Bitmap.createScaledBitmap(decorBitmap4, 40, 40, true);


        // decorBitmap1 is rotated by the matrix as it stood before this call, before any new angle
        // is added.
        decorBitmap1 = Bitmap.createBitmap(decorBitmap1, 0, 0, decorBitmap1.getWidth(), decorBitmap1.getHeight(), rotationMatrix, true);

        // Draws an index from 0 to 12. Worked example with an identity matrix: index 3 gives 90
        // degrees, and together with the 180 degrees below the matrix turns 270 degrees. A second
        // index of 7 adds 240 degrees for a total of 510, which is 150 degrees. The final
        // postRotate(3) then makes it 153 degrees.
        rotationIndex = randomInRange(0, angleSteps.length - 3);
        int as = angleSteps[rotationIndex];

        rotationMatrix.postRotate(180);
        rotationMatrix.postRotate(as);

        // decorBitmap2 and decorBitmap3 share the 180 degrees plus the first random angle.
        mFlipedBitmap2 = Bitmap.createBitmap(decorBitmap2, 0, 0, decorBitmap2.getWidth(), decorBitmap2.getHeight(), rotationMatrix, true);
        decorBitmap3 = Bitmap.createBitmap(decorBitmap3, 0, 0, decorBitmap3.getWidth(), decorBitmap3.getHeight(), rotationMatrix, true);

        // A second random angle is stacked on top, and only decorBitmap4 uses it.
        int secondIndex = randomInRange(0, angleSteps.length - 3);

        as = angleSteps[secondIndex];
        rotationMatrix.postRotate(as);

        decorBitmap4 = Bitmap.createBitmap(decorBitmap4, 0, 0, decorBitmap4.getWidth(), decorBitmap4.getHeight(), rotationMatrix, true);
        rotationMatrix.postRotate(rotationIndex);

        // The brush must not have a parent yet, because addView throws IllegalStateException for a
        // view that is already attached. onMagicItemClick always creates a fresh brush before
        // calling this method.
        fl_Magic_Brush_Container.addView(mMagicBrush);
    }

    /**
     * Returns a value from min to max inclusive. For example, (0, 12) calls nextInt(13) and gives
     * 0 to 12. max must not be less than min, because nextInt rejects bounds that are not
     * positive.
     */
    public static int randomInRange(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Passes the sticker asset path through EditorState.assetPath and opens the sticker screen
     * under request code 5.
     */
    public final void openStickerPicker(int position) {
        EditorState.assetPath = ResourceLists.getStickers().get(position).getPath();
        Log.e("#BG_PATH", EditorState.assetPath);
        Intent intent = new Intent(getApplicationContext(), Activity_Stickers.class);
        startActivityForResult(intent, 5);
    }

    /**
     * Applies the chosen GPU filter to sourceBitmap and shows the result. Each tap starts again
     * from sourceBitmap, so filters replace one another rather than stacking.
     */
    @Override
    public void onFilterClick(int position) {

        GPUImage filterEffect = new GPUImage(mActivity);
        filterEffect.setImage(sourceBitmap);

        // The filter list is rebuilt on every tap and then indexed by the tapped position.
        FilterItem filterItem = ResourceLists.getFilters(mActivity).get(position);

        filterEffect.setFilter(filterItem.getFilter());

        filterBitmap = filterEffect.getBitmapWithFilterApplied();

        magicFilterView.setFilterProgress(filterBitmap);
    }

    /**
     * Replaces the background image with a plain colour. The blur bar is set back to 0 before it
     * is disabled, so it shows no blur while it is locked.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        backgroundBitmap = null;
        imgBg.setBackgroundColor(color);
        seekBlur.setProgress(0);
        seekBlur.setEnabled(false);
    }

    /**
     * Closes only the first visible panel, checked in this order: close bar, stickers, filters,
     * HDR, magic, brush, vignette. The activity is left only when none of them is open.
     */
    @Override
    public void onBackPressed() {

        // Closing this panel also restores the left toolbar and hides the right toolbar and
        // sticker button.
        if (closePanel.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            sizePanel.setVisibility(View.GONE);
            closePanel.setVisibility(View.GONE);
            layLeft.setVisibility(View.VISIBLE);
            layRight.setVisibility(View.GONE);
            btnSticker.setVisibility(View.GONE);
        } else if (stickerRecycler.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            stickerRecycler.setVisibility(View.GONE);
        } else if (filterRecycler.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            filterRecycler.setVisibility(View.GONE);
        } else if (layHDR.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            layHDR.setVisibility(View.GONE);
        } else if (magicRecycler.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            magicRecycler.setVisibility(View.GONE);
            if (mMagicBrush != null) {
                mMagicBrush.setIs_touch("false");
            }
        } else if (layBrushDraw.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            layBrushDraw.setVisibility(View.GONE);
            // Like toggleBottomPanel, closing the brush panel flattens the main container into
            // previewBitmap before the overlay is removed.
            if (fl_Main_Image_Containrs != null) {
                previewBitmap = captureView(fl_Main_Image_Containrs);
                brushImageView.setImageBitmap(previewBitmap);
                fl_Main_Image_Containrs.removeView(overlayView);
            }
        } else if (vignettePanel.getVisibility() == View.VISIBLE) {
            relBottom.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            iv_ImageView_Vignette.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Returns null when the resolver gives no cursor or no row. The cursor is closed before the
     * path is returned, and also when reading it throws.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Audio.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent. The
            // finally block still closes the cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    /**
     * Mirrors the bitmap left to right and returns a new bitmap of the same size. For example, the
     * pixel at x = 0 ends up at x = width - 1.
     */
    public Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0F, 1.0F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Request codes: 1 is the background picker, 2 the gallery, 3 the camera, 4 the crop, and 5
     * and 6 are stickers. Results are read from EditorState's static fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing on the screen.
        if (resultCode == RESULT_OK) {
            Bitmap data1 = null;
            switch (requestCode) {
                // A sticker chosen in the sticker screen comes back as a bitmap and is wrapped as
                // a drawable sticker.
                case 5:
                    data1 = EditorState.resultBitmap;
                    if (data1 != null) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), data1);
                        stickerView.addSticker(new DrawableSticker(drawable));
                    }
                    break;
                // The camera has already written to tempFile, so cropping can start directly.
                case 3:
                    doCrop();
                    break;
                // A cropped camera or gallery photo becomes the background image; it does not
                // replace the edited image.
                case 4:
                    data1 = EditorState.resultBitmap;
                    if (data1 != null) {
                        backgroundBitmap = data1;
                        BitmapDrawable background = new BitmapDrawable(getResources(), backgroundBitmap);
                        imgBg.setBackground(background);
                        // A bitmap background resets the blur bar to 0 and enables it again. A
                        // plain colour chosen through onColorSelected disables it.
                        seekBlur.setProgress(0);
                        seekBlur.setEnabled(true);
                    }
                    break;

                case 2:
                    // The picked image is copied into tempFile so crop reads it the same way as
                    // a camera shot. Both streams are closed; on a failure no crop starts and a
                    // message says so.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        copyStream(inputStream, fileOutputStream);
                    } catch (Exception e) {
                        Toast.makeText(this, "Could not open the image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    doCrop();
                    break;

                // Here a ready sticker object is taken from EditorState.selectedSticker instead of
                // a bitmap.
                case 6:
                    StickerImage sticker_images = EditorState.selectedSticker;
                    if (sticker_images != null) {
                        stickerView.addSticker(sticker_images);
                    }
                    break;

                // Same handling as the crop result: the chosen asset background replaces the
                // current one and the blur bar is enabled again at 0.
                case 1:
                    data1 = EditorState.resultBitmap;
                    if (data1 != null) {
                        backgroundBitmap = data1;
                        BitmapDrawable background = new BitmapDrawable(getResources(), backgroundBitmap);
                        imgBg.setBackground(background);
                        seekBlur.setProgress(0);
                        seekBlur.setEnabled(true);
                    }
                    break;
            }
        }

    }

    /**
     * Hands tempFile's path to the crop screen through EditorState.imagePath; the result comes
     * back under request code 4.
     */
    public final void doCrop() {
        EditorState.imagePath = tempFile.getPath();
        Intent intent = new Intent(getApplicationContext(), Activity_ImageCrop.class);
        startActivityForResult(intent, 4);
    }

    /**
     * Copies until read returns -1, writing only the bytes read each time. For example, a
     * 2500-byte stream is written as 1024, 1024 and 452 bytes. Neither stream is closed here; the
     * caller owns both.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Renders a view into a bitmap through its drawing cache. The view must already be laid out,
     * or the cache may be null.
     */
    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        // Copies the cache, because disabling the cache below releases the bitmap it held.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    // Snapshot of the magic brush container
    public final Bitmap captureBrushLayer() {
        fl_Magic_Brush_Container.setDrawingCacheEnabled(true);
        // Copied for the same reason as in captureView: the container's cache is released right
        // after.
        Bitmap bitmap = Bitmap.createBitmap(fl_Magic_Brush_Container.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        fl_Magic_Brush_Container.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Saves the composed screen to a PNG in the background and then moves on to sharing. The
     * UI-thread steps before and after the background step change shared view state and put it
     * back.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public Activity_ImageEditor editor = Activity_ImageEditor.this;

        public SaveImageTask() {
        }

        /**
         * Runs on the UI thread before the background work. It shows a progress dialog that cannot
         * be cancelled, sets the vignette paint alpha to 0, locks the stickers and builds
         * mainLayout's drawing cache.
         */
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Activity_ImageEditor.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            iv_ImageView_Vignette.setPaintAlpha(0);
            stickerView.setLocked(true);
            // The cache is built here on the UI thread; doInBackground only reads the bitmap that
            // was built.
            mainLayout.buildDrawingCache();
        }

        /**
         * Writes the cached bitmap to a timestamped PNG under a folder named after the app. It
         * returns the file, or null if compressing or writing fails.
         */
        @Override
        public File doInBackground(File... params) {
            Bitmap bitmap = mainLayout.getDrawingCache();
            File file = null;

            // The folder sits at the top of external storage and uses the app name from resources.
            String root = Environment.getExternalStorageDirectory().toString() + File.separator +
                    getResources().getString(R.string.app_name) + File.separator;

            // The name uses the pattern yyyyMMdd_HHmmss plus ".png". Two saves within the same
            // second get the same name, and the second overwrites the first.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            file = new File(root, fileName);
            File directory = new File(root);
            // mkdir creates only the last folder level, and its result is not checked; a failed
            // write is caught below.
            if (!directory.exists()) {
                directory.mkdir();
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality value of 100.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    return null;
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                // A failed write (or no drawing cache) records no path; onPostExecute reports it.
                return null;
            }
            // The saved path is published only after a successful write.
            EditorState.imagePath = file.getAbsolutePath();
            return file;
        }

        /**
         * Runs on the UI thread. It first restores the drawing cache, sticker lock and vignette
         * alpha whether or not the save succeeded, then reports a failure or goes on to scanning
         * and sharing.
         */
        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            mainLayout.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            iv_ImageView_Vignette.setPaintAlpha(255);
            if (file == null) {
                Toast.makeText(Activity_ImageEditor.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks the media scanner to index the new file so gallery apps can see it.
            MediaScannerConnection.scanFile(Activity_ImageEditor.this, new String[]{file.toString()}, null,
                    new ScanCompleteListener(this));
            // When interstitialAd.isLoaded() is true, the dialog shows and AdDelayRunnable runs 3000 ms
            // later. Otherwise the share screen opens straight away.
            if (interstitialAd.isLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new AdDelayRunnable(this), 3000);
            } else {
                startActivity(new Intent(getApplicationContext(), Activity_ShareImage.class));
            }

            // Set after the branch above, and every save sets a new listener. setAdListener
            // replaces any listener set before.
            interstitialAd.setAdListener(new ShareLaunchTask(this));
        }
    }

    /**
     * Shows a dialog with an animated GIF and a transparent window background. It cannot be
     * cancelled, so back presses and outside taps do not close it, and only code that holds
     * adDialog can dismiss it.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_ImageEditor.this);
        LayoutInflater inflater = getLayoutInflater();
        View adView = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(adView);
        builder.setCancelable(false);
        GifView gifView = adView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    /**
     * Builds the brush colour panel from initColorItems and attaches its item handler.
     */
    public final void setupColorPanel() {

        initColorItems();
        mColorAdapter = new ColorPanelAdapter(this, colorResource);
        ll_B_Coler_Panel.setAdapter(mColorAdapter);
        ll_B_Coler_Panel.setOnItemClickListener(new EditorColorItemClickListener(this));
    }

    /**
     * Builds the eraser panel from the list made by initEraserItems.
     */
    public final void setupEraserPanel() {

        initEraserItems();
        mEraserAdapter = new EraserPanelAdapter(this, thumbResources);
        ll_B_Eraser_Panel.setAdapter(mEraserAdapter);
        ll_B_Eraser_Panel.setOnItemClickListener(new EraserItemClickListener(this));
    }

    /**
     * Builds the size panel from the list made by initSizeItems.
     */
    public final void setupSizePanel() {

        initSizeItems();
        mSizeAdapter = new SizePanelAdapter(this, thumbResources);
        ll_B_Size_Panel.setAdapter(mSizeAdapter);
        ll_B_Size_Panel.setOnItemClickListener(new SizeItemClickListener(this));
    }

    /**
     * Builds the brush style panel from the six shadow drawables.
     */
    public final void setupStylePanel() {

        initStyleItems();
        mStyleAdapter = new StylePanelAdapter(this, mStyleResource);
        ll_B_Style_Panel.setAdapter(mStyleAdapter);
        ll_B_Style_Panel.setOnItemClickListener(new EditorToolItemClickListener(this));
    }

    /**
     * Appends 37 RGB rows to the static EditorState.colorEntries without clearing the list first.
     * Each later creation of this activity appends another 37 rows after the earlier ones.
     */
    public void initColorTable() {

        EditorState.colorEntries.add(new ColorEntry(161, 183, 255));
        EditorState.colorEntries.add(new ColorEntry(166, 187, 255));
        EditorState.colorEntries.add(new ColorEntry(171, 191, 255));
        EditorState.colorEntries.add(new ColorEntry(176, 195, 255));
        EditorState.colorEntries.add(new ColorEntry(181, 199, 255));
        EditorState.colorEntries.add(new ColorEntry(186, 203, 255));
        EditorState.colorEntries.add(new ColorEntry(191, 207, 255));
        EditorState.colorEntries.add(new ColorEntry(196, 210, 255));
        EditorState.colorEntries.add(new ColorEntry(201, 214, 255));
        EditorState.colorEntries.add(new ColorEntry(206, 217, 255));
        EditorState.colorEntries.add(new ColorEntry(211, 221, 255));
        EditorState.colorEntries.add(new ColorEntry(216, 224, 255));
        EditorState.colorEntries.add(new ColorEntry(221, 228, 255));
        EditorState.colorEntries.add(new ColorEntry(227, 232, 255));
        EditorState.colorEntries.add(new ColorEntry(236, 238, 255));
        EditorState.colorEntries.add(new ColorEntry(241, 241, 255));
        EditorState.colorEntries.add(new ColorEntry(247, 245, 255));
        EditorState.colorEntries.add(new ColorEntry(254, 250, 255));
        EditorState.colorEntries.add(new ColorEntry(255, 255, 255));
        EditorState.colorEntries.add(new ColorEntry(255, 248, 248));
        EditorState.colorEntries.add(new ColorEntry(255, 244, 242));
        EditorState.colorEntries.add(new ColorEntry(255, 243, 234));
        EditorState.colorEntries.add(new ColorEntry(255, 240, 228));
        EditorState.colorEntries.add(new ColorEntry(255, 235, 220));
        EditorState.colorEntries.add(new ColorEntry(255, 232, 213));
        EditorState.colorEntries.add(new ColorEntry(255, 231, 204));
        EditorState.colorEntries.add(new ColorEntry(255, 223, 194));
        EditorState.colorEntries.add(new ColorEntry(255, 219, 186));
        EditorState.colorEntries.add(new ColorEntry(255, 215, 177));
        EditorState.colorEntries.add(new ColorEntry(255, 209, 163));
        EditorState.colorEntries.add(new ColorEntry(255, 204, 153));
        EditorState.colorEntries.add(new ColorEntry(255, 199, 143));
        EditorState.colorEntries.add(new ColorEntry(255, 193, 132));
        EditorState.colorEntries.add(new ColorEntry(255, 187, 120));
        EditorState.colorEntries.add(new ColorEntry(255, 177, 101));
        EditorState.colorEntries.add(new ColorEntry(255, 169, 87));
        EditorState.colorEntries.add(new ColorEntry(255, 161, 72));
    }

    /**
     * Fills the colour panel with 15 identical entries, all pointing to the same white drawable.
     */
    public final void initColorItems() {

        colorResource = new ArrayList<>();
        int colorID = R.drawable.white;
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
        colorResource.add(colorID);
    }

    /**
     * Six brush style drawables, in display order.
     */
    public final void initStyleItems() {

        mStyleResource = new ArrayList<>();

        mStyleResource.add(R.drawable.bshadow1);
        mStyleResource.add(R.drawable.bshadow2);
        mStyleResource.add(R.drawable.bshadow3);
        mStyleResource.add(R.drawable.bshadow4);
        mStyleResource.add(R.drawable.bshadow5);
        mStyleResource.add(R.drawable.bshadow6);
    }

    /**
     * Six thumbnails in reverse numbered order, from bthumb6 down to bthumb1.
     */
    public final void initEraserItems() {
        thumbResources = new ArrayList<>();
        thumbResources.add(R.drawable.bthumb6);
        thumbResources.add(R.drawable.bthumb5);
        thumbResources.add(R.drawable.bthumb4);
        thumbResources.add(R.drawable.bthumb3);
        thumbResources.add(R.drawable.bthumb2);
        thumbResources.add(R.drawable.bthumb1);
    }

    /**
     * The same six thumbnails in the same order as the eraser panel, held in a separate list.
     */
    public final void initSizeItems() {
        thumbResources = new ArrayList<>();
        thumbResources.add(R.drawable.bthumb6);
        thumbResources.add(R.drawable.bthumb5);
        thumbResources.add(R.drawable.bthumb4);
        thumbResources.add(R.drawable.bthumb3);
        thumbResources.add(R.drawable.bthumb2);
        thumbResources.add(R.drawable.bthumb1);
    }


}
