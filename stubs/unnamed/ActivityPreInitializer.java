package unnamed;

import android.app.Activity;

/**
 * Stand-in for outside code that the launcher activity calls before it sets up the player. Nothing
 * in the project tells what it does, so it does nothing.
 */
public final class ActivityPreInitializer {
    public static void preInitialize(Activity activity) {
    }
}
