/*
 * Receives the media scanner's completion callback and passes the reported Uri to the album
 * activity as its preview Uri, through the same setter a row tap uses.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_MyAlbum;

public class AlbumScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_MyAlbum album;

    public AlbumScanCompletedListener(Activity_MyAlbum album) {
        this.album = album;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Activity_MyAlbum.setPreviewUri(album, uri);
    }
}
