/*
 * Ad listener for the eraser's interstitial. When the ad closes, it requests a fresh ad and then
 * opens the feather screen, passing the completion task's output file as the intent's data URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;

public class FeatherLaunchTask extends AdListener {

    public final Activity_ImageEraser.EraserCompletionTask owner;

    public FeatherLaunchTask(Activity_ImageEraser.EraserCompletionTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        // The parent's close logic runs first.
        super.onAdClosed();
        owner.eraser.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(owner.eraser.getApplicationContext(), Activity_ImageFeather.class);
        // Uri.fromFile turns outputFile into a file-scheme URI, which is carried as the intent's
        // data rather than as an extra.
        intent.setData(Uri.fromFile(owner.outputFile));
        owner.eraser.startActivity(intent);
    }
}
