package com.startup;

import android.app.Activity;

/**
 * Stand-in for outside code that the launcher activity calls after it sets up the player. Nothing
 * in the project tells what it does, so it does nothing.
 */
public final class PostLaunchHelper {
    public static void init(Activity activity) {
    }
}
