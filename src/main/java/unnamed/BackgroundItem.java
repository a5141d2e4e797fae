package unnamed;

/**
 * A category of backgrounds, stickers or magic brush decor: an asset folder, a thumbnail and a
 * label.
 */
public class BackgroundItem {
    public final String path;
    public final int imageRes;
    public final String label;

    public BackgroundItem(String path, int imageRes, String label) {
        this.path = path;
        this.imageRes = imageRes;
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public int getImageRes() {
        return imageRes;
    }

    public CharSequence getLabel() {
        return label;
    }
}
