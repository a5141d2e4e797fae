/*
 * Recycler adapter for the magic brush list: item display comes from BgListAdapter, and taps go to
 * the editor's onMagicItemClick.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

/**
 * Magic brush decor sets; position 0 clears the drawing.
 */
public class MagicListAdapter extends BgListAdapter {
    public final MagicListCallback magicCallback;

    public interface MagicListCallback {
        void onMagicItemClick(int position);
    }

    public MagicListAdapter(Activity_ImageEditor editor, ArrayList<BackgroundItem> items) {
        super(editor, items);
        // The editor itself is the callback and gets the raw list position.
        magicCallback = editor;
    }

    @Override
    public void onItemClick(int position) {
        magicCallback.onMagicItemClick(position);
    }
}
