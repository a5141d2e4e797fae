/*
 * Lets the user type text over one of six backgrounds picked from a three-column grid, and hands
 * the result back through the shared EditorState field, not an intent extra. The chosen drawable
 * is shown behind the input and is also passed into the sticker, so the preview matches what the
 * caller gets.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.EditorState;
import unnamed.StickerImage;
import unnamed.TextBackgroundAdapter;

/**
 * The text screen: the typed text on the chosen background comes back as a sticker in
 * EditorState.selectedSticker (null when no text was typed).
 */
public class Activity_AddText extends Activity implements TextBackgroundAdapter.onItemClick {
    /**
     * The order of this list fixes the adapter positions that onImageClick maps back to drawables.
     */
    public final ArrayList<Integer> backgrounds = new ArrayList<>(Arrays.asList(R.drawable.bshadow1,
            R.drawable.bshadow2, R.drawable.bshadow3, R.drawable.bshadow4, R.drawable.bshadow5, R.drawable.bshadow6));
    public int background = backgrounds.get(0);
    public EditText textInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_text_activity);
        textInput = findViewById(R.id.textInput);
        textInput.setBackgroundResource(background);
        RecyclerView grid = findViewById(R.id.textBgGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new TextBackgroundAdapter(this, backgrounds));
        findViewById(R.id.textDone).setOnClickListener(v -> done());
    }

    @Override
    public void onImageClick(int position) {
        // The position from TextBackgroundAdapter indexes backgrounds directly, so it must lie
        // from 0 to 5.
        background = backgrounds.get(position);
        textInput.setBackgroundResource(background);
    }

    public void done() {
        // Trimming makes input of only spaces count as empty, which gives a null sticker.
        String text = textInput.getText().toString().trim();
        EditorState.selectedSticker = text.isEmpty() ? null
                : new StickerImage(getResources(), text, getResources().getDrawable(background));
        // RESULT_OK is set even when the sticker is null, so the caller must check selectedSticker
        // itself.
        setResult(RESULT_OK);
        finish();
    }
}
