/*
 * Immutable pair of a display name and the ColorMatrix that FilterListAdapter applies to its
 * thumbnail.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * A named colour filter.
 */
public class FilterItem {
    public final String name;
    public final ColorMatrix filter;

    public FilterItem(String name, ColorMatrix filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public ColorMatrix getFilter() {
        return filter;
    }
}
