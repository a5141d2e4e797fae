/*
 * Toggles the sticker category list on the editor's bottom bar, and hides the other panels when it
 * opens. Every tap, opening or closing, also turns off magic brush touch, flattens the image
 * container with its drawing overlay into the brush preview, and hides the vignette view.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Opens or closes the sticker category list, hiding every other panel when it opens.
 */
public class StickerPanelToggleListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public StickerPanelToggleListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The list's own visibility decides the direction, and relBottom is shown or hidden along
        // with it.
        if (editor.stickerRecycler.getVisibility() == View.VISIBLE) {
            editor.relBottom.setVisibility(View.GONE);
            editor.stickerRecycler.setVisibility(View.GONE);
        } else {
            editor.relBottom.setVisibility(View.VISIBLE);
            editor.stickerRecycler.setVisibility(View.VISIBLE);
            editor.filterRecycler.setVisibility(View.GONE);
            editor.sizePanel.setVisibility(View.GONE);
            editor.layHDR.setVisibility(View.GONE);
            editor.magicRecycler.setVisibility(View.GONE);
            editor.layBrushDraw.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        if (editor.mMagicBrush != null) {
            editor.mMagicBrush.setIs_touch("false");
        }
        if (editor.fl_Main_Image_Containrs != null) {
            // The snapshot is captured before removeView, so the overlay is still a child of the
            // container when it is drawn.
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.fl_Main_Image_Containrs);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.fl_Main_Image_Containrs.removeView(editor.overlayView);
        }
        editor.iv_ImageView_Vignette.setVisibility(View.GONE);
    }
}
