package unnamed;

/**
 * Stand-in for the ad SDK's ad listener: onFinish is called when an ad is closed.
 */
public abstract class AbstractAdTask {

    public void onFinish() {
    }
}
