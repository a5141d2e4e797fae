/*
 * Lists the PNG files in an app-named folder of external storage, newest first, in a three-column
 * grid, and sends a chosen image into the eraser. The adapter decodes each cell at a reduced size
 * when it is bound. startEditing reads the Uri held in imageUri through getImageUri, and
 * setPreviewUri writes it.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumItemClickListener;
import unnamed.AlbumScanCompletedListener;
import unnamed.ImageSourcePaths;

/**
 * The images the editor saved (PNGs under external storage/app_name), newest first. A tap shows
 * the image in the preview and opens it in the edit flow.
 */
public class Activity_MyAlbum extends Activity {
    public int selectedPosition;
    public View previewPanel, secondaryPanel, placeholderView;
    public ImageView previewImage;
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        previewPanel = findViewById(R.id.previewPanel);
        secondaryPanel = findViewById(R.id.secondaryPanel);
        placeholderView = findViewById(R.id.placeholderView);
        previewImage = findViewById(R.id.previewImage);

        List<String> paths = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, hence the null
        // check below. The filter keeps only names ending in ".png", matched case-sensitively.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name))
                .listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            // b is compared before a, so larger modification times sort first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        // The placeholder shows only when nothing matched, which includes a missing folder.
        placeholderView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.albumList);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new AlbumAdapter(this, paths));
    }

    /**
     * Opens the image like a photo picked on the home screen: the eraser gets its Uri as intent
     * data. The scan then keeps the media store's Uri for it as the preview Uri.
     */
    public void startEditing() {
        // The listing in onCreate never sets imageUri, so it must already be set by the time this
        // runs.
        Uri uri = getImageUri(this);
        // This is the same shared slot that MainActivity fills for a gallery pick, so later
        // screens read it the same way for either source.
        ImageSourcePaths.imageUri = uri;
        startActivity(new Intent(this, Activity_ImageEraser.class).setData(uri));
        MediaScannerConnection.scanFile(this, new String[]{uri.getPath()}, null, new AlbumScanCompletedListener(this));
    }

    public static void setPreviewUri(Activity_MyAlbum album, Uri uri) {
        album.imageUri = uri;
    }

    public static Uri getImageUri(Activity_MyAlbum album) {
        return album.imageUri;
    }

    public static class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
        public final Activity_MyAlbum album;
        public final List<String> paths;

        public AlbumAdapter(Activity_MyAlbum album, List<String> paths) {
            this.album = album;
            this.paths = paths;
        }

        /**
         * Returns the very list given to the constructor, so any holder's adapter position indexes
         * it directly.
         */
        public static List<String> getPaths(AlbumAdapter adapter) {
            return adapter.paths;
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(album);
            // Each cell fills its column and is 240 pixels tall; CENTER_CROP fills the cell
            // without distortion by cutting off the overflow.
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AlbumViewHolder holder = new AlbumViewHolder(image);
            // The listener gets the holder rather than a fixed position, because RecyclerView
            // reuses a holder for different rows as the grid scrolls.
            image.setOnClickListener(new AlbumItemClickListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            // Each bind decodes the file again on the UI thread, sampled so the shorter side stays
            // at least 240 pixels, matching the cell height.
            Uri file = Uri.fromFile(new File(paths.get(position)));
            ((ImageView) holder.itemView).setImageBitmap(Activity_ImageEraser.decodeSampled(album, file, 240));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View itemView) {
            super(itemView);
        }
    }
}
