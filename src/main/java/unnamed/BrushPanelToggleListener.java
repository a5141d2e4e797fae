/*
 * Toggles the brush drawing panel on the shared editor. Each click first attaches overlayView to
 * the main image container. It then either closes the brush panel, capturing a preview and
 * detaching the overlay again, or opens it and hides the magic, filter, sticker, size, HDR and
 * vignette panels, leaving the overlay attached for drawing. In both branches the vignette image
 * is hidden and magic-brush touch is switched off.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class BrushPanelToggleListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public BrushPanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        // addView throws if overlayView already has a parent, for example on a second open in a
        // row; the exception is only printed and the toggle continues.
        try {
            editor.fl_Main_Image_Containrs.addView(editor.overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only layBrushDraw's own visibility decides whether this click closes or opens.
        if (editor.layBrushDraw.getVisibility() == View.VISIBLE) {
            editor.relBottom.setVisibility(View.GONE);
            editor.layBrushDraw.setVisibility(View.GONE);
            if (editor.fl_Main_Image_Containrs != null) {
                // On close, the container is captured while the overlay is still attached, shown
                // in brushImageView, and then the overlay is removed.
                Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.fl_Main_Image_Containrs);
                editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
                editor.fl_Main_Image_Containrs.removeView(editor.overlayView);
            }
        } else {
            editor.relBottom.setVisibility(View.VISIBLE);
            editor.layBrushDraw.setVisibility(View.VISIBLE);
            editor.magicRecycler.setVisibility(View.GONE);
            editor.filterRecycler.setVisibility(View.GONE);
            editor.stickerRecycler.setVisibility(View.GONE);
            editor.sizePanel.setVisibility(View.GONE);
            editor.layHDR.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        editor.iv_ImageView_Vignette.setVisibility(View.GONE);
        if (editor.mMagicBrush != null) {
            editor.mMagicBrush.setIs_touch("false");
        }
    }
}
