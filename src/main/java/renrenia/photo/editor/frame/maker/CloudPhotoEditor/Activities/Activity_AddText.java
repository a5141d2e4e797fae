package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;

// SKELETON
public class Activity_AddText extends Activity {
}
