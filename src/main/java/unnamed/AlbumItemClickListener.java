/*
 * Handles a tap on one album row. It records the row as the album's selection, shows the preview
 * and secondary panels in place of the placeholder, and decodes that row's image file into the
 * preview. It then stores the file's Uri on the album activity and either starts editing or closes
 * the activity, depending on whether the album holds an image Uri.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_MyAlbum;

import java.io.File;

public class AlbumItemClickListener implements View.OnClickListener {
    public final Activity_MyAlbum.AlbumAdapter adapter;
    public final Activity_MyAlbum.AlbumViewHolder viewHolder;

    public AlbumItemClickListener(Activity_MyAlbum.AlbumAdapter adapter, Activity_MyAlbum.AlbumViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time rather than when the row was bound, so it follows the
        // row if items have moved; the same index picks the file path below.
        int position = viewHolder.getAdapterPosition();
        adapter.album.selectedPosition = position;
        adapter.album.previewPanel.setVisibility(View.VISIBLE);
        adapter.album.secondaryPanel.setVisibility(View.VISIBLE);
        adapter.album.placeholderView.setVisibility(View.GONE);

        // Decoded down to about the screen's width. A missing or undecodable file gives null, and
        // the preview then shows no image.
        Uri file = Uri.fromFile(new File(Activity_MyAlbum.AlbumAdapter.getPaths(adapter).get(position)));
        Bitmap bitmap = Activity_ImageEraser.decodeSampled(adapter.album, file, adapter.album.getResources().getDisplayMetrics().widthPixels);
        adapter.album.previewImage.setImageBitmap(bitmap);

        Activity_MyAlbum.setPreviewUri(adapter.album, file);

        // A null image Uri logs an error and closes the album instead of opening the editor.
        if (Activity_MyAlbum.getImageUri(adapter.album) == null) {
            Log.e("wrong Uri:", "Please send the image uri.");
            adapter.album.finish();
        } else {
            adapter.album.startEditing();
        }
    }
}
