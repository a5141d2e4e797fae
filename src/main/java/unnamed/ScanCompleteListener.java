package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

/**
 * Keeps the media scanner's Uri of the saved image for the share screen; null when the scan
 * failed.
 */
public class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_ImageEditor.SaveImageTask task;

    public ScanCompleteListener(Activity_ImageEditor.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Activity_ShareImage.scannedUri = uri;
    }
}
