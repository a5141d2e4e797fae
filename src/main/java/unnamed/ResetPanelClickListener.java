package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Switches the bottom area to the size and edit panels.
 */
public class ResetPanelClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ResetPanelClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        // Shows sizePanel, closePanel and editPanel, and hides the scroll panel and every other
        // tool panel.
        editor.bottomBar.setVisibility(View.VISIBLE);
        editor.sizePanel.setVisibility(View.VISIBLE);
        editor.closePanel.setVisibility(View.VISIBLE);
        editor.scrollPanel.setVisibility(View.GONE);
        editor.editPanel.setVisibility(View.VISIBLE);
        editor.stickerPanel.setVisibility(View.GONE);
        editor.stickerRecycler.setVisibility(View.GONE);
        editor.filterRecycler.setVisibility(View.GONE);
        editor.hdrPanel.setVisibility(View.GONE);
        editor.magicRecycler.setVisibility(View.GONE);
        editor.brushPanel.setVisibility(View.GONE);
        editor.vignettePanel.setVisibility(View.GONE);
        if (editor.magicBrush != null) {
            editor.magicBrush.setIs_touch("false");
        }
        // Flattens the overlay into the preview bitmap, as the other panel handlers do.
        if (editor.mainImageContainer != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.mainImageContainer);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.mainImageContainer.removeView(editor.overlayView);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }
}
