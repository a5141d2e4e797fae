/*
 * Base RecyclerView adapter: this class inflates each item, wires its click listener and counts
 * the items, while subclasses fill the image and label and decide what a tap does.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.List;

/**
 * Shared base of the editor's picture-and-label lists: each item is a sticker_menu_adapter view,
 * and a tap reports its position.
 */
public abstract class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ItemHolder> {
    /**
     * The list is held as given; getItemCount reads its current size, so changes show only after a
     * notify call.
     */
    public final List<?> items;

    public ListItemAdapter(List<?> items) {
        this.items = items;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;

        public ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            label = view.findViewById(R.id.textView);
        }
    }

    public abstract void bind(ItemHolder holder, int position);

    public abstract void onItemClick(int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is passed
        // only for its layout params.
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_menu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        bind(holder, position);
        // Each bind replaces the listener, so a recycled view reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
