package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.SplashNavigator;

/**
 * Launcher screen: shows the app's name, then SplashNavigator opens the home screen.
 */
public class Activity_Splash extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        new Handler().postDelayed(new SplashNavigator(this), 2000);
    }
}
