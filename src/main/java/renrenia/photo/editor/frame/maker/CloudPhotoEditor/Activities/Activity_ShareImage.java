package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.EditorState;
import unnamed.ShareImageClickListener;
import unnamed.ShareImageCloseListener;
import unnamed.ShareImageScanListener;
import unnamed.ShareUtils;

/**
 * Shows the image the editor saved last (EditorState.imagePath), with Share and Close.
 */
public class Activity_ShareImage extends Activity {
    public Bitmap sharedBitmap;
    // Written by the editor's ScanCompleteListener and by ShareImageScanListener.
    public static Uri scannedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        ShareUtils.activity = this;
        sharedBitmap = BitmapFactory.decodeFile(EditorState.imagePath);
        // The editor opens this screen only after a write; a file deleted since then closes it.
        if (sharedBitmap == null) {
            Toast.makeText(this, "The image was not saved", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(sharedBitmap);
        findViewById(R.id.shareButton).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new ShareImageCloseListener(this));
        MediaScannerConnection.scanFile(this, new String[]{EditorState.imagePath}, null, new ShareImageScanListener(this));
    }
}
