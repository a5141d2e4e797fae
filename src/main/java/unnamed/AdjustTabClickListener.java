package unnamed;

import android.view.View;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shared base of the colour panel's tabs: shows the tab's own bar, hides the other three and
 * names the tab in the label.
 */
public class AdjustTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;
    public final int index;
    public final String name;

    public AdjustTabClickListener(Activity_ImageEditor editor, int index, String name) {
        this.editor = editor;
        this.index = index;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        SeekBar[] bars = {editor.seekSaturation, editor.seekContrast, editor.seekBright, editor.seekTemprature};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        editor.seekLabel.setText(name);
    }
}
