package com.unity3d.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the game's native library, which NativeActivity.onCreate loads on a device: here
 * onCreate runs Activity.onCreate alone.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
    @Implementation
    protected void onCreate(Bundle bundle) {
        reflector(ActivityReflector.class, realActivity).onCreate(bundle);
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onCreate(Bundle bundle);
    }
}
