/*
 * RecyclerView adapter that shows a list of drawable resource IDs as card previews and reports the
 * tapped position to the host activity. The activity must implement onItemClick, because the
 * constructor casts it. Each bind sets the preview image and attaches a
 * TextBackgroundClickListener for that position to the card.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.ArrayList;

public class TextBackgroundAdapter extends RecyclerView.Adapter<TextBackgroundAdapter.BackgroundViewHolder> {
	public Activity activity;
	/**
	 * Drawable resource IDs; the item count is this list's size, so an empty list shows no cards.
	 */
	public ArrayList<Integer> backgrounds;
	public onItemClick listener;

	public class BackgroundViewHolder extends RecyclerView.ViewHolder {
		public CardView container;
		public ImageView preview;

		public BackgroundViewHolder(View itemView) {
			super(itemView);
			this.preview = itemView.findViewById(R.id.imageView);
			this.container = itemView.findViewById(R.id.card);
		}
	}
	public interface onItemClick{

		void onImageClick(int position);
	}

	public TextBackgroundAdapter(Activity activity, ArrayList<Integer> backgrounds) {
		this.activity = activity;
		this.backgrounds = backgrounds;
		// Throws ClassCastException here if the activity does not implement onItemClick.
		this.listener = ((onItemClick) activity);
	}

	@Override
	public int getItemCount() {
		return this.backgrounds.size();
	}

	@Override
	public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View mView = inflater.inflate(R.layout.text_bg_adapter, parent, false);
		return new BackgroundViewHolder(mView);
	}

	@Override
	public void onBindViewHolder(BackgroundViewHolder holder, int position) {
		holder.preview.setImageResource(this.backgrounds.get(position));
		// The listener sits on the card container, so the whole card responds to taps; holders
		// stay recyclable, and each bind replaces the listener with one for the new position.
		holder.container.setOnClickListener(new TextBackgroundClickListener(this, position));
	}
}
