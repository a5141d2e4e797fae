/*
 * Recycler adapter for FilterItem lists: bind shows each filter's name under the feathered image,
 * tinted by that filter's matrix, and a tap is forwarded to the host activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.ColorMatrixColorFilter;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageFeather;

import java.util.ArrayList;

/**
 * Named filters, each shown on a thumbnail of the image being edited.
 */
public class FilterListAdapter extends ListItemAdapter {
    public final FilterListCallback callback;

    public interface FilterListCallback {
        void onFilterClick(int position);
    }

    public FilterListAdapter(Activity activity, ArrayList<FilterItem> items) {
        super(items);
        // The activity must implement FilterListCallback, or this cast throws ClassCastException
        // when the adapter is built.
        callback = (FilterListCallback) activity;
    }

    @Override
    public void bind(ItemHolder holder, int position) {
        FilterItem item = (FilterItem) items.get(position);
        // Every item shares the one static feathered bitmap; only the colour filter differs.
        holder.image.setImageBitmap(Activity_ImageFeather.featheredBitmap);
        holder.image.setColorFilter(new ColorMatrixColorFilter(item.getFilter()));
        holder.label.setText(item.getName());
    }

    @Override
    public void onItemClick(int position) {
        callback.onFilterClick(position);
    }
}
