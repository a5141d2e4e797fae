package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Activities;

/**
 * The sticker picker: the same picker as the backgrounds', over a sticker folder.
 */
public class Activity_Stickers extends Activity_ImageBg {
}
