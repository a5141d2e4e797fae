package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

/**
 * The colour swatches: each white item is tinted with the brush colour at its position.
 */
public class ColorPanelAdapter extends PanelAdapter {
    public ColorPanelAdapter(Activity_ImageEditor editor, ArrayList<Integer> items) {
        super(editor, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) super.getView(position, convertView, parent);
        view.setColorFilter(OverlayView.COLORS[position]);
        return view;
    }
}
