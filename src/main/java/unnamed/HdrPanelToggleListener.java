/*
 * Branches on layHDR's current visibility, opening or closing it and hiding the other panels when
 * it opens. After either branch it stops magic-brush touch, captures the image container into the
 * static previewBitmap, detaches overlayView and hides the vignette image. It follows the same
 * sequence as the filter toggle, keyed on a different panel.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Click handler that opens or closes the colour adjustment panel, layHDR.
 */
public class HdrPanelToggleListener implements View.OnClickListener {

    /**
     * Host activity whose panels and static preview this handler rewrites.
     */
    public final Activity_ImageEditor editor;

    public HdrPanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        // Only layHDR's own visibility is checked; opening forces the sticker, filter, size,
        // magic, brush and vignette panels closed whatever their state.
        if (this.editor.layHDR.getVisibility() == View.VISIBLE) {
            this.editor.relBottom.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
        } else {
            this.editor.relBottom.setVisibility(View.VISIBLE);
            this.editor.layHDR.setVisibility(View.VISIBLE);
            this.editor.stickerRecycler.setVisibility(View.GONE);
            this.editor.filterRecycler.setVisibility(View.GONE);
            this.editor.sizePanel.setVisibility(View.GONE);
            this.editor.magicRecycler.setVisibility(View.GONE);
            this.editor.layBrushDraw.setVisibility(View.GONE);
            this.editor.vignettePanel.setVisibility(View.GONE);
        }
        if (this.editor.mMagicBrush != null) {
            this.editor.mMagicBrush.setIs_touch("false");
        }
        if (this.editor.fl_Main_Image_Containrs != null) {
            // The capture happens before removeView, so overlayView is still in the container when
            // the snapshot is taken.
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(this.editor, this.editor.fl_Main_Image_Containrs);
            this.editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            this.editor.fl_Main_Image_Containrs.removeView(this.editor.overlayView);
        }
        this.editor.iv_ImageView_Vignette.setVisibility(View.GONE);
    }
}
