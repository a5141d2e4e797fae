package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad (no ad service is rebuilt here). It never has an ad
 * ready unless a test calls setReady(true); show() then reports the ad closed at once.
 */
public class Ds {
    private static boolean ready;
    private AbstractAdTask listener;

    public Ds(Context context) {
    }

    /** Test hook: makes every interstitial report an ad ready. */
    public static void setReady(boolean value) {
        ready = value;
    }

    // ad unit id
    public void a(String unitId) {
    }

    // load
    public void a(zs request) {
    }

    // listener
    public void a(AbstractAdTask adListener) {
        listener = adListener;
    }

    // loaded
    public boolean b() {
        return ready;
    }

    public void show() {
        if (ready && listener != null) {
            listener.onFinish();
        }
    }
}
