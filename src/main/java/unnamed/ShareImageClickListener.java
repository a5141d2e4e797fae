/*
 * When the attached view is tapped, passes the share activity's current bitmap to
 * ShareUtils.share.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

public class ShareImageClickListener implements View.OnClickListener {
    public final Activity_ShareImage shareImage;

    public ShareImageClickListener(Activity_ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        ShareUtils.share(shareImage.sharedBitmap);
    }
}
