/*
 * Launches the app's launcher activity under Robolectric and checks its manifest permissions, its
 * window setup, and that lifecycle callbacks and input events reach the player view. launch() is
 * the shared entry: it resolves the package's launch intent, asserts that the intent names this
 * activity, and runs it through setup. Tests that watch forwarding swap mUnityPlayer for the
 * Mockito mock after launch, so calls made while the activity is created are not counted.
 */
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

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.PixelFormat;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    /**
     * Unstubbed boolean methods of a Mockito mock return false, so injectEvent is stubbed where
     * its answer is checked.
     */
    private final UnityPlayer player = mock(UnityPlayer.class);

    private static ActivityController<UnityPlayerNativeActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.OblaVo.DriftZone2");
        assertEquals(UnityPlayerNativeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start, postCreate, resume and visible, so the window and content
        // view exist when it returns.
        return Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).setup();
    }

    @Test
    public void appDeclaresAndRequestsTheSignaturePermissionOfEachC2dMessage() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String[] requested = packageManager
                .getPackageInfo("com.OblaVo.DriftZone2", PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Each of the three C2D_MESSAGE permissions must be declared with signature protection and
        // also listed among the app's requested permissions.
        for (String name : new String[] {com.OblaVo.DriftZone2.Manifest.permission.C2D_MESSAGE,
                com.Company.ProductName.Manifest.permission.C2D_MESSAGE,
                com.DorbeVik.I2Localization.Manifest.permission.C2D_MESSAGE}) {
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, packageManager.getPermissionInfo(name, 0).getProtection());
            assertTrue(Arrays.asList(requested).contains(name));
        }
    }

    @Test
    public void launchShowsFocusedPlayerWithoutTitle() {
        UnityPlayerNativeActivity activity = launch().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // RGBX_8888 is an opaque 32-bit pixel format.
        assertEquals(PixelFormat.RGBX_8888, activity.getWindow().getAttributes().format);
        // The player must be the first child of the content frame.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
    }

    @Test
    public void lifecycleReachesPlayer() {
        ActivityController<UnityPlayerNativeActivity> controller = launch();
        controller.get().mUnityPlayer = player;
        controller.pause().resume();
        // Switching to landscape gives configurationChange a changed Configuration to deliver.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange().windowFocusChanged(false).pause().stop().destroy();
        // There are two pauses: the one before resume and the one before stop.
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
        // verify defaults to times(1) and same() matches by identity, so each event, including the
        // ACTION_MULTIPLE one with repeat count 3, must reach injectEvent exactly once and
        // unaltered.
        for (InputEvent event : new InputEvent[] {down, multiple, touch, generic}) {
            verify(player).injectEvent(same(event));
        }
    }
}
