package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

// SKELETON
public class VignetteSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;
    public VignetteSeekListener(Activity_ImageEditor editor) { this.editor = editor; }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
    public void onStartTrackingTouch(SeekBar seekBar) {}
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
