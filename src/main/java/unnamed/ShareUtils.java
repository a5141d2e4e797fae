package unnamed;

import android.graphics.Bitmap;

// SKELETON
public class ShareUtils {
    public static void share(Bitmap bitmap) {}
}
