/*
 * Shows background categories as image-and-label items and passes a tapped position to the editor.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

/**
 * Background categories; a tap opens the picker for that category.
 */
public class BgListAdapter extends ListItemAdapter {
    public final BgListCallback callback;

    public interface BgListCallback {
        void onBackgroundClick(int position);
    }

    public BgListAdapter(Activity_ImageEditor editor, ArrayList<BackgroundItem> items) {
        super(items);
        // The editor itself is the callback, so Activity_ImageEditor has to implement
        // BgListCallback.
        callback = editor;
    }

    @Override
    public void bind(ItemHolder holder, int position) {
        // The list holds BackgroundItem objects, and each is cast back to read its thumbnail and
        // label.
        BackgroundItem item = (BackgroundItem) items.get(position);
        holder.image.setImageResource(item.getImageRes());
        holder.label.setText(item.getLabel());
    }

    @Override
    public void onItemClick(int position) {
        callback.onBackgroundClick(position);
    }
}
