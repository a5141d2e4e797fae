package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

// SKELETON
public class Activity_MyAlbum extends Activity {
    public int selectedPosition;
    public View previewPanel, secondaryPanel, placeholderView;
    public ImageView previewImage;
    public Uri imageUri;
    public void startEditing() {}
    public static void setPreviewUri(Activity_MyAlbum album, Uri uri) { album.imageUri = uri; }
    public static Uri getImageUri(Activity_MyAlbum album) { return album.imageUri; }
    public static class AlbumAdapter {
        public Activity_MyAlbum album;
        public List<String> paths = new ArrayList<>();
        public static List<String> getPaths(AlbumAdapter adapter) { return adapter.paths; }
    }
    public static class AlbumViewHolder {
        public int n() { return 0; }
    }
}
