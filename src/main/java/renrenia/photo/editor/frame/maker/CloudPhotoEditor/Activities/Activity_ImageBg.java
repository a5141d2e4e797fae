/*
 * Fills a grid with the bitmaps loaded from the asset folder named in EditorState.assetPath, and
 * returns the tapped one through EditorState.resultBitmap, which the caller reads after RESULT_OK.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.EditorState;
import unnamed.ResourceLists;

/**
 * Shows the images of the asset folder in EditorState.assetPath; a tap returns that image in
 * EditorState.resultBitmap.
 */
public class Activity_ImageBg extends Activity {
    public GridLayout grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity);
        grid = findViewById(R.id.pickerGrid);
        // Each cell is a square one third of the screen wide, which gives three per row when the
        // grid spans the width.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        for (final Bitmap bitmap : ResourceLists.loadAssetBitmaps(this, EditorState.assetPath, "picker")) {
            ImageView item = new ImageView(this);
            item.setImageBitmap(bitmap);
            // The lambda captures this iteration's bitmap, so each cell returns its own image.
            item.setOnClickListener(v -> pick(bitmap));
            grid.addView(item, size, size);
        }
    }

    public void pick(Bitmap bitmap) {
        EditorState.resultBitmap = bitmap;
        setResult(RESULT_OK);
        finish();
    }
}
