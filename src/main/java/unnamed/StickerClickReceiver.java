package unnamed;

import android.view.View;

/**
 * Reports a tap on a sticker category to the adapter's listener.
 */
public class StickerClickReceiver implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickReceiver(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onClick.onStickerClick(position);
    }
}
