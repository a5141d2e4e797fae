/*
 * Holds a table from each Vignette.Position ordinal to a fixed case number from 1 to 10, filled
 * once when the class is initialized. Code that switches on a position can look up CASE_LABELS by
 * ordinal and branch on the number, which does not depend on the enum's declaration order.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils.Vignette;

// Switch lookup table for the vignette positions
public class VignettePositionMap {
    /**
     * Sized from the enum's constant count so that every ordinal is a valid index; for example,
     * Center maps to 2 and BottomRight to 10, while an unassigned slot reads 0.
     */
    public static final int[] CASE_LABELS = new int[Vignette.Position.values().length];

    static {
        // A missing enum constant leaves its slot at 0
        try {
            // Each assignment has its own try block, so one failing lookup cannot stop the
            // remaining slots from being filled.
            CASE_LABELS[Vignette.Position.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.Top.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.Bottom.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.TopLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.TopRight.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.BottomLeft.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_LABELS[Vignette.Position.BottomRight.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
