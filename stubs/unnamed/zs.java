package unnamed;

/**
 * Stand-in for the ad SDK's ad request and its builder; it carries nothing.
 */
public class zs {

    public static class a {
        // build
        public zs a() {
            return new zs();
        }
    }
}
