/*
 * Click handler that always opens rather than toggles: each tap shows the bottom bar, sizePanel,
 * closePanel and layRight, and hides layLeft, btnSticker and the sticker, filter, HDR, magic,
 * brush and vignette panels. It then stops magic-brush touch handling and refreshes the shared
 * preview snapshot. All state it changes lives in fields of the host Activity_ImageEditor.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Opens the background options: sizePanel below and the edit panel on the right.
 */
public class BackgroundPanelClickListener implements View.OnClickListener {

    /**
     * Host activity whose views and static previewBitmap this listener rewrites on every click.
     */
    public final Activity_ImageEditor editor;

    public BackgroundPanelClickListener(Activity_ImageEditor host) {
        this.editor = host;
    }

    @Override
    public void onClick(View view) {
        editor.relBottom.setVisibility(View.VISIBLE);
        editor.sizePanel.setVisibility(View.VISIBLE);
        editor.closePanel.setVisibility(View.VISIBLE);
        editor.layLeft.setVisibility(View.GONE);
        editor.layRight.setVisibility(View.VISIBLE);
        editor.btnSticker.setVisibility(View.GONE);
        editor.stickerRecycler.setVisibility(View.GONE);
        editor.filterRecycler.setVisibility(View.GONE);
        editor.layHDR.setVisibility(View.GONE);
        editor.magicRecycler.setVisibility(View.GONE);
        editor.layBrushDraw.setVisibility(View.GONE);
        editor.vignettePanel.setVisibility(View.GONE);
        // The setter takes the string "false", not a boolean, to stop magic-brush touch input
        // while this panel is open.
        if (editor.mMagicBrush != null) {
            editor.mMagicBrush.setIs_touch("false");
        }
        if (editor.fl_Main_Image_Containrs != null) {
            // The container is captured while overlayView is still attached, the capture is shown
            // in brushImageView, and only then is the overlay detached.
            Activity_ImageEditor.previewBitmap = Activity_ImageEditor.captureViewOf(editor, editor.fl_Main_Image_Containrs);
            editor.brushImageView.setImageBitmap(Activity_ImageEditor.previewBitmap);
            editor.fl_Main_Image_Containrs.removeView(editor.overlayView);
        }
        editor.iv_ImageView_Vignette.setVisibility(View.GONE);
    }
}
