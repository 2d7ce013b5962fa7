/*
 * Hosts a UnityPlayer view inside a NativeActivity and forwards lifecycle callbacks, configuration
 * and focus changes, and input events to it. onCreate builds the player after pre-initialisation
 * and window setup, and every other method uses mUnityPlayer without a null check, so none of them
 * may run before onCreate. Touch, generic motion and key events go to injectEvent, whose return
 * value reports whether the event was consumed.
 */
package com.unity3d.player;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.startup.PostLaunchHelper;

import unnamed.ActivityPreInitializer;

public class UnityPlayerNativeActivity extends NativeActivity {
    /**
     * Created in onCreate and used by every later callback; null until then.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        // ACTION_MULTIPLE events go straight to the player, and others
        // take normal dispatch into onKeyDown or onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            handled = this.mUnityPlayer.injectEvent(event);
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs first, ahead of super.onCreate and all window setup.
        ActivityPreInitializer.preInitialize(this);

        // Like any window feature, no title must be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Passing null to takeSurface keeps NativeActivity from taking the window surface itself,
        // leaving it to the player view; RGBX_8888 selects an opaque 32-bit pixel format.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();

        // Called last, once the player exists and content is set.
        PostLaunchHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        // The player quits before super.onDestroy tears down the activity.
        this.mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }
}
