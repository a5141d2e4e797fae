/*
 * Base BaseAdapter for the brush panel lists: items are drawable resource ids, getView builds an
 * ImageView for each one, and selectedPosition decides which item gets the accent background.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.ArrayList;

/**
 * Shared base of the brush panel's lists: each item shows its drawable, the chosen one on an
 * accent background. Nothing is chosen at first.
 */
public class PanelAdapter extends BaseAdapter {
    public final Activity_ImageEditor editor;
    public final ArrayList<Integer> items;
    /**
     * -1 matches no position, so no item is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public PanelAdapter(Activity_ImageEditor editor, ArrayList<Integer> items) {
        this.editor = editor;
        this.items = items;
    }

    /**
     * This only stores the index; the caller must call notifyDataSetChanged for the highlight to
     * move.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call, so ColorPanelAdapter can tint the result without
        // touching other items.
        ImageView view = new ImageView(editor);
        view.setImageResource(items.get(position));
        view.setPadding(8, 8, 8, 8);
        view.setBackgroundColor(position == selectedPosition
                ? editor.getResources().getColor(R.color.colorAccent) : Color.TRANSPARENT);
        return view;
    }
}
