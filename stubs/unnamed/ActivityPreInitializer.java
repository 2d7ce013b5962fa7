package unnamed;

import android.app.Activity;

/**
 * Stand-in for outside code that the activity calls first; nothing tells what it does, so it is empty.
 */
public final class ActivityPreInitializer {
    public static void preInitialize(Activity activity) {
    }
}
