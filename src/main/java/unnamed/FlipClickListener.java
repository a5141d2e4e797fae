/*
 * Click handler that flips both the filtered and the source bitmap with the editor's flipBitmap
 * and hands the flipped filtered bitmap to magicFilterView. It then closes the magic, brush and
 * vignette panels and refreshes the preview snapshot.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class FlipClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public FlipClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        // Both bitmaps are flipped together so they stay aligned; flipping only one would leave
        // the filtered and source images mirrored relative to each other.
        editor.filterBitmap = editor.flipBitmap(editor.filterBitmap);
        editor.sourceBitmap = editor.flipBitmap(editor.sourceBitmap);
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
        editor.magicRecycler.setVisibility(View.GONE);
        editor.layBrushDraw.setVisibility(View.GONE);
        editor.vignettePanel.setVisibility(View.GONE);
        if (editor.mMagicBrush != null) {
            editor.mMagicBrush.setIs_touch("false");
        }
        // Unlike the panel toggles, this leaves relBottom and the sticker, filter, size and HDR
        // panels as they were.
        if (editor.fl_Main_Image_Containrs != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.fl_Main_Image_Containrs);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.fl_Main_Image_Containrs.removeView(editor.overlayView);
        }
        editor.iv_ImageView_Vignette.setVisibility(View.GONE);
    }
}
