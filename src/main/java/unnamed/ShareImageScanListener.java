/*
 * Stores the Uri that the media scanner reports on the share activity once the scan finishes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

public class ShareImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_ShareImage shareImage;

    public ShareImageScanListener(Activity_ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        shareImage.scannedUri = uri;
    }
}
