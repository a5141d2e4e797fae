package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Flips both bitmaps together so the filter stays aligned with the source.
 */
public class FilterApplyClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public FilterApplyClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        editor.filterBitmap = editor.flipHorizontal(editor.filterBitmap);
        editor.sourceBitmap = editor.flipHorizontal(editor.sourceBitmap);
        // Refreshes the filter view with the flipped bitmap.
        editor.magicFilterView.setFilterProgress(editor.filterBitmap);
        // The bottom bar is left as it is; only the listed panels are hidden.
        editor.magicRecycler.setVisibility(View.GONE);
        editor.brushPanel.setVisibility(View.GONE);
        editor.vignettePanel.setVisibility(View.GONE);
        if (editor.magicBrush != null) {
            editor.magicBrush.setIs_touch("false");
        }
        if (editor.mainImageContainer != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.mainImageContainer);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.mainImageContainer.removeView(editor.overlayView);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }
}
