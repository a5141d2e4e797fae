/*
 * Closes the share activity by calling finish when the attached view is tapped; nothing is saved
 * or cleared first.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

public class ShareImageCloseListener implements View.OnClickListener {
    public final Activity_ShareImage shareImage;

    public ShareImageCloseListener(Activity_ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        shareImage.finish();
    }
}
