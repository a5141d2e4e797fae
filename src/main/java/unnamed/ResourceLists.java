/*
 * Builds the editor's menu lists afresh on each call and decodes asset folders into bitmaps. The
 * entries are hard-coded, so repeated calls give equal lists, and loadAssetBitmaps sorts file
 * names so its order repeats too. Filters are ColorMatrix values built in code; magic items and
 * backgrounds hold drawable resource ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.util.Log;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lists the editor offers. Each call builds the same list in the same order, since callers
 * index a fresh list with a position from an earlier one.
 */
public class ResourceLists {

    /**
     * Decodes every image of an asset folder, in file name order; kind names the folder in the log.
     */
    public static List<Bitmap> loadAssetBitmaps(Context context, String folder, String kind) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // Names sort as strings, so a file named 10.png comes before 2.png.
            Arrays.sort(names);
            for (String name : names) {
                InputStream in = context.getAssets().open(folder + "/" + name);
                // decodeStream returns null for a file it cannot decode, and that null is still
                // added, which keeps indices in step with the sorted names.
                bitmaps.add(BitmapFactory.decodeStream(in));
                in.close();
            }
        } catch (IOException e) {
            // The bitmaps decoded before the failure are still returned; the caller gets no other
            // signal.
            Log.e("ResourceLists", "cannot read " + kind + " folder " + folder, e);
        }
        return bitmaps;
    }

    public static ArrayList<BackgroundItem> getBackgrounds() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        list.add(new BackgroundItem("BG", R.drawable.cat_bg, "Backgrounds"));
        return list;
    }

    public static ArrayList<BackgroundItem> getStickers() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        list.add(new BackgroundItem("Stickers", R.drawable.cat_sticker, "Stickers"));
        return list;
    }

    public static ArrayList<FilterItem> getFilters(Context context) {
        ArrayList<FilterItem> list = new ArrayList<>();
        // The identity matrix leaves every colour unchanged.
        list.add(new FilterItem("Original", new ColorMatrix()));
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 turns each pixel into its luminance grey.
        grey.setSaturation(0);
        list.add(new FilterItem("Grey", grey));
        // Each output channel mixes all three inputs; a grey pixel of 100 gives red 135.1, green
        // 120.3 and blue 93.7.
        list.add(new FilterItem("Sepia", new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0})));
        // Each channel becomes 255 minus itself, with alpha kept: red 200 becomes 55.
        list.add(new FilterItem("Invert", new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        ColorMatrix vivid = new ColorMatrix();
        // Saturation above 1 pushes colours away from grey; a value of 1 would leave them
        // unchanged.
        vivid.setSaturation(1.8f);
        list.add(new FilterItem("Vivid", vivid));
        return list;
    }

    /**
     * Position 0 clears the magic brush drawing; 1 to 8 are the decor sets of loadDecorSet.
     */
    public static ArrayList<BackgroundItem> getMagicItems() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        // The clear entry has to stay first, since position 0 is the one that clears.
        list.add(new BackgroundItem(null, R.drawable.white, "Clear"));
        list.add(new BackgroundItem(null, R.drawable.hrt1, "Hearts"));
        list.add(new BackgroundItem(null, R.drawable.bub1, "Bubbles"));
        list.add(new BackgroundItem(null, R.drawable.star1, "Stars"));
        list.add(new BackgroundItem(null, R.drawable.sun1, "Suns"));
        list.add(new BackgroundItem(null, R.drawable.frz1, "Frost"));
        list.add(new BackgroundItem(null, R.drawable.mppl1, "Maple"));
        list.add(new BackgroundItem(null, R.drawable.butfy1, "Butterflies"));
        list.add(new BackgroundItem(null, R.drawable.cupck1, "Cupcakes"));
        return list;
    }
}
