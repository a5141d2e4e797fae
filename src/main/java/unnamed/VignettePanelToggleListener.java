/*
 * Toggles the vignette panel. Unlike the other panel toggles, it captures the image container
 * first, so opening can show that fresh previewBitmap in iv_ImageView_Vignette. Closing hides the
 * panel, the bottom bar and the vignette image; opening shows them and hides the brush, magic,
 * filter, sticker, size and HDR panels. Magic-brush touch is switched off afterwards in both
 * cases.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

public class VignettePanelToggleListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public VignettePanelToggleListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    public final void toggleVignettePanel() {
        // The capture must come before the open branch, which reads previewBitmap; if the
        // container is null, the open branch shows whatever previewBitmap held before.
        if (editor.fl_Main_Image_Containrs != null) {
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.fl_Main_Image_Containrs);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.fl_Main_Image_Containrs.removeView(editor.overlayView);
        }

        if (editor.vignettePanel.getVisibility() == View.VISIBLE) {
            editor.relBottom.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
            editor.iv_ImageView_Vignette.setVisibility(View.GONE);
        } else {
            // iv_ImageView_Vignette stays visible only while this panel is open, since the other
            // toggles and this one's close branch hide it.
            editor.iv_ImageView_Vignette.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.iv_ImageView_Vignette.setVisibility(View.VISIBLE);
            editor.relBottom.setVisibility(View.VISIBLE);
            editor.vignettePanel.setVisibility(View.VISIBLE);
            editor.layBrushDraw.setVisibility(View.GONE);
            editor.magicRecycler.setVisibility(View.GONE);
            editor.filterRecycler.setVisibility(View.GONE);
            editor.stickerRecycler.setVisibility(View.GONE);
            editor.sizePanel.setVisibility(View.GONE);
            editor.layHDR.setVisibility(View.GONE);
        }

        if (editor.mMagicBrush != null) {
            editor.mMagicBrush.setIs_touch("false");
        }
    }

    @Override
    public void onClick(View view) {
        toggleVignettePanel();
    }
}
