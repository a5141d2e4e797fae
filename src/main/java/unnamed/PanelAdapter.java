package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

// SKELETON
public class PanelAdapter extends BaseAdapter {
    public final Activity_ImageEditor editor;
    public final ArrayList<Integer> items;
    public int selectedPosition;
    public PanelAdapter(Activity_ImageEditor editor, ArrayList<Integer> items) { this.editor = editor; this.items = items; }
    public void setSelectedPosition(int position) { selectedPosition = position; }
    public int getCount() { return items.size(); }
    public Object getItem(int position) { return items.get(position); }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { ImageView v = new ImageView(editor); v.setImageResource(items.get(position)); return v; }
}
