package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Values handed between the editor and the screens it starts.
 */
public class EditorState {
    public static ArrayList<ColorEntry> colorEntries = new ArrayList<>();
    public static String assetPath, imagePath;
    public static Bitmap resultBitmap;
    public static StickerImage selectedSticker;
}
