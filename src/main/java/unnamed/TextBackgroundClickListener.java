package unnamed;

import android.view.View;

/**
 * Reports a tap on a text background to the adapter's listener.
 */
public class TextBackgroundClickListener implements View.OnClickListener {
    public final TextBackgroundAdapter adapter;
    public final int position;

    public TextBackgroundClickListener(TextBackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageClick(position);
    }
}
