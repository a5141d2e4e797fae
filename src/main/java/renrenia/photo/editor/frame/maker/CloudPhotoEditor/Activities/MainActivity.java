/*
 * Opens the system image picker and passes the picked Uri to the eraser, both as intent data and
 * in ImageSourcePaths.imageUri; My Album opens the list of saved images instead.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import unnamed.ImageSourcePaths;

/**
 * Home screen: Gallery picks a photo and opens the eraser with it; My Album lists saved images.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViewById(R.id.gallery).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        findViewById(R.id.myAlbum).setOnClickListener(v ->
                startActivity(new Intent(this, Activity_MyAlbum.class)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK goes on; a cancelled pick brings no data to read. The request code is not
        // compared.
        if (resultCode == RESULT_OK) {
            ImageSourcePaths.imageUri = data.getData();
            startActivity(new Intent(this, Activity_ImageEraser.class).setData(ImageSourcePaths.imageUri));
        }
    }
}
