package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

/**
 * Shared base of the brush panel's tabs: shows the tab's own list, hides the other three and
 * marks the tab in the accent colour.
 */
public class BrushTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;
    public final int index;

    public BrushTabClickListener(Activity_ImageEditor editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        View[] lists = {editor.ll_B_Style_Panel, editor.ll_B_Coler_Panel, editor.ll_B_Size_Panel, editor.ll_B_Eraser_Panel};
        TextView[] tabs = {editor.tvBStyle, editor.tvBColor, editor.tvBSize, editor.tvBEraser};
        for (int i = 0; i < lists.length; i++) {
            lists[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == index ? editor.getResources().getColor(R.color.colorAccent) : Color.WHITE);
        }
    }
}
