/*
 * Toggles the filter list on the shared editor. toggleFilterPanel branches on filterRecycler's
 * visibility: if the list is shown, it hides the list and the bottom bar; otherwise it shows both
 * and hides the sticker, size, HDR, magic, brush and vignette panels. In both branches it then
 * stops magic-brush touch, captures the container into previewBitmap, detaches overlayView and
 * hides the vignette image. onClick only delegates to it.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class FilterPanelToggleListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public FilterPanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    /**
     * Declared final, and callable directly without a click event.
     */
    public final void toggleFilterPanel() {
        if (this.editor.filterRecycler.getVisibility() == View.VISIBLE) {
            this.editor.relBottom.setVisibility(View.GONE);
            this.editor.filterRecycler.setVisibility(View.GONE);
        } else {
            this.editor.relBottom.setVisibility(View.VISIBLE);
            this.editor.filterRecycler.setVisibility(View.VISIBLE);
            this.editor.stickerRecycler.setVisibility(View.GONE);
            this.editor.sizePanel.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
            this.editor.magicRecycler.setVisibility(View.GONE);
            this.editor.layBrushDraw.setVisibility(View.GONE);
            this.editor.vignettePanel.setVisibility(View.GONE);
        }
        if (this.editor.mMagicBrush != null) {
            this.editor.mMagicBrush.setIs_touch("false");
        }
        // When the container is null the snapshot is skipped, but the vignette image is still
        // hidden afterwards.
        if (this.editor.fl_Main_Image_Containrs != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(this.editor, this.editor.fl_Main_Image_Containrs);
            this.editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            this.editor.fl_Main_Image_Containrs.removeView(this.editor.overlayView);
        }
        this.editor.iv_ImageView_Vignette.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        toggleFilterPanel();
    }
}
