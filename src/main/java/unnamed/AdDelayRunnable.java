package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Closes the ad dialog after its delay and shows the interstitial.
 */
public class AdDelayRunnable implements Runnable {
    public final Activity_ImageEditor.SaveImageTask task;

    public AdDelayRunnable(Activity_ImageEditor.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.editor.adDialog.dismiss();
        task.editor.interstitialAd.show();
    }
}
