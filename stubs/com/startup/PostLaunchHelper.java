package com.startup;

import android.app.Activity;

/**
 * Stand-in for outside code that the activity calls last; nothing tells what it does, so it is empty.
 */
public final class PostLaunchHelper {
    public static void init(Activity activity) {
    }
}
