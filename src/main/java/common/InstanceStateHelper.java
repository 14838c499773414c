package common;

/**
 * Hook the widget kit's views call before they restore their saved state. The views keep all
 * their state in their own saved-state classes, so there is nothing shared to restore here.
 */
public final class InstanceStateHelper {

    private InstanceStateHelper() {
    }

    public static void onRestore() {
    }
}
