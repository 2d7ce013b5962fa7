package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    private final UnityPlayer player = mock(UnityPlayer.class);

    private static ActivityController<UnityPlayerNativeActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(UnityPlayerNativeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).setup();
    }

    @Test
    public void launchShowsFocusedPlayerWithoutTitle() {
        UnityPlayerNativeActivity activity = launch().get();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(PixelFormat.RGBX_8888, window.getAttributes().format);
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
    }

    @Test
    public void lifecycleReachesPlayer() {
        ActivityController<UnityPlayerNativeActivity> controller = launch();
        controller.get().mUnityPlayer = player;
        controller.pause().resume();
        Configuration configuration = new Configuration(controller.get().getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(configuration).windowFocusChanged(false).pause().stop().destroy();
        verify(player, times(2)).pause();
        verify(player).resume();
        verify(player).configurationChanged(any());
        verify(player).windowFocusChanged(false);
        verify(player).quit();
    }

    @Test
    public void inputReachesPlayerOnceAndItsAnswerIsReturned() {
        UnityPlayerNativeActivity activity = launch().get();
        activity.mUnityPlayer = player;
        when(player.injectEvent(any())).thenReturn(true);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent multiple = new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent generic = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        assertTrue(activity.dispatchKeyEvent(down));
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(generic));
        for (InputEvent event : new InputEvent[] {down, multiple, touch, generic}) {
            verify(player).injectEvent(same(event));
        }
    }
}
