package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Click handler that opens or closes hdrPanel.
 */
public class SecondaryPanelToggleListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public SecondaryPanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        if (this.editor.hdrPanel.getVisibility() == View.VISIBLE) {
            this.editor.bottomBar.setVisibility(View.GONE);
            this.editor.hdrPanel.setVisibility(View.GONE);
        } else {
            // Opening hides every other panel, so only one is shown at a time.
            this.editor.bottomBar.setVisibility(View.VISIBLE);
            this.editor.hdrPanel.setVisibility(View.VISIBLE);
            this.editor.stickerRecycler.setVisibility(View.GONE);
            this.editor.filterRecycler.setVisibility(View.GONE);
            this.editor.sizePanel.setVisibility(View.GONE);
            this.editor.magicRecycler.setVisibility(View.GONE);
            this.editor.brushPanel.setVisibility(View.GONE);
            this.editor.vignettePanel.setVisibility(View.GONE);
        }
        if (this.editor.magicBrush != null) {
            this.editor.magicBrush.setIs_touch("false");
        }
        // The snapshot is taken on every click, after brush touch is turned off.
        if (this.editor.mainImageContainer != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(this.editor, this.editor.mainImageContainer);
            this.editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            this.editor.mainImageContainer.removeView(this.editor.overlayView);
        }
        // The vignette preview is hidden in both branches.
        this.editor.vignetteView.setVisibility(View.GONE);
    }
}
