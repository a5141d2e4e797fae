package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ShareImage;

/**
 * Opens the share screen once the ad after a save is closed.
 */
public class DialogInterfaceListener extends AbstractAdTask {
    public final Activity_ImageEditor.SaveImageTask task;

    public DialogInterfaceListener(Activity_ImageEditor.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        task.editor.interstitialAd.a(new zs.a().a());
        task.editor.startActivity(new Intent(task.editor.getApplicationContext(), Activity_ShareImage.class));
    }
}
