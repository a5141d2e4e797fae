/*
 * RecyclerView adapter that shows BackgroundItem entries as image-and-label cells and reports a
 * tap on an image to the host activity through OnStickerClickListener. Each bound image gets a
 * StickerClickReceiver that carries its position. A cell scales in from its centre only when its
 * position is higher than any position animated before.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.ArrayList;
import java.util.Random;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    public int lastAnimatedPosition = -1;
    public Activity mcontext;
    public StickerAdapter.OnStickerClickListener onClick;
    public ArrayList<BackgroundItem> stickers;

    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mainImage;
        public TextView labelText;

        public StickerViewHolder(View view) {
            super(view);
            mainImage = view.findViewById(R.id.imageView);
            labelText = view.findViewById(R.id.textView);
        }
    }

    public StickerAdapter(Activity activity, ArrayList<BackgroundItem> items) {
        this.mcontext = activity;
        this.stickers = items;
        // The cast throws ClassCastException at construction if the activity does not implement
        // OnStickerClickListener.
        onClick = (OnStickerClickListener) activity;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_menu_adapter, parent, false);
        return new StickerViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        animateEntry(holder.itemView, position);
        // Marking holders non-recyclable keeps them out of the recycled pool, so new cells are
        // inflated instead of reusing old ones.
        holder.setIsRecyclable(false);
        holder.mainImage.setImageResource(stickers.get(position).getImageRes());
        holder.labelText.setText(stickers.get(position).getLabel());
        holder.mainImage.setOnClickListener(new StickerClickReceiver(this, position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public void animateEntry(View view, int position) {
        // Scrolling back to earlier cells shows them without animation: after positions 0 to 5
        // have been bound, binding 3 again skips this block.
        if (position > lastAnimatedPosition) {
            ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a random duration from 0 to 500 ms inclusive, so the cells scale
            // in at uneven speeds.
            scale.setDuration(new Random().nextInt(501));
            view.startAnimation(scale);
            lastAnimatedPosition = position;
        }
    }
}
