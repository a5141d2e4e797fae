/*
 * Runnable that dismisses the eraser activity's progress dialog and then shows its interstitial
 * ad, reaching both through the owning completion task's eraser field.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEraser;

public class DismissAndRefreshRunnable implements Runnable {

    public final Activity_ImageEraser.EraserCompletionTask owner;

    public DismissAndRefreshRunnable(Activity_ImageEraser.EraserCompletionTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.eraser.progressDialog.dismiss();
        owner.eraser.interstitialAd.show();
    }
}
