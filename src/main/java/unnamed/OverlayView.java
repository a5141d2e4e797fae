package unnamed;

import android.content.Context;
import android.view.View;

// SKELETON
public class OverlayView extends View {
    public OverlayView(Context context) { super(context); }
    public void setPaintColor(int position) {}
    public void applyFirstStyle() {}
    public void applySecondStyle() {}
    public void applyThirdStyle() {}
    public void applyFourthStyle() {}
    public void applyFifthStyle() {}
    public void applySixthStyle() {}
}
