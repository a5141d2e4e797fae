/*
 * A Runnable that leaves the splash screen: it opens MainActivity, then finishes the splash
 * activity.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_Splash;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.MainActivity;

public class SplashNavigator implements Runnable {
    public final Activity_Splash splash;

    public SplashNavigator(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }
}
