package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Click handler that opens or closes the brush panel.
 */
public class FilterPanelClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public FilterPanelClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        try {
            // Adding a view that already has a parent throws; the error is logged, so repeated
            // clicks still toggle.
            editor.mainImageContainer.addView(editor.overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (editor.brushPanel.getVisibility() == View.VISIBLE) {
            editor.bottomBar.setVisibility(View.GONE);
            editor.brushPanel.setVisibility(View.GONE);
            // The snapshot and overlay removal happen only when closing the panel.
            if (editor.mainImageContainer != null) {
                Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.mainImageContainer);
                editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
                editor.mainImageContainer.removeView(editor.overlayView);
            }
        } else {
            editor.bottomBar.setVisibility(View.VISIBLE);
            editor.brushPanel.setVisibility(View.VISIBLE);
            editor.magicRecycler.setVisibility(View.GONE);
            editor.filterRecycler.setVisibility(View.GONE);
            editor.stickerRecycler.setVisibility(View.GONE);
            editor.sizePanel.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        // The vignette preview is hidden in both branches.
        editor.vignetteView.setVisibility(View.GONE);
        if (editor.magicBrush != null) {
            editor.magicBrush.setIs_touch("false");
        }
    }
}
