/*
 * After the ad that follows a save is closed, this loads a fresh ad and opens the share screen. It
 * reaches the editor through the save task it holds.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

/**
 * Opens the share screen once the ad after a save is closed.
 */
public class ShareLaunchTask extends AdListener {
    public final Activity_ImageEditor.SaveImageTask task;

    public ShareLaunchTask(Activity_ImageEditor.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A closed interstitial can't be shown again, so a new request is started before the share
        // screen opens.
        task.editor.interstitialAd.loadAd(new AdRequest.Builder().build());
        task.editor.startActivity(new Intent(task.editor.getApplicationContext(), Activity_ShareImage.class));
    }
}
