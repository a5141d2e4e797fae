package unnamed;

import android.net.Uri;

/**
 * The photo picked on the home screen.
 */
public class ImageSourcePaths {
    public static Uri imageUri;
}
