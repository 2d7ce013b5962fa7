package com.unity3d.player;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.startup.PostLaunchHelper;

import unnamed.ActivityPreInitializer;

public class UnityPlayerNativeActivity extends NativeActivity {
    /**
     * Created in onCreate. Every handler below dereferences it without a null check.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        // Action 2 is KeyEvent.ACTION_MULTIPLE. These events go straight to the player, and others
        // take normal dispatch into onKeyDown or onKeyUp.
        if (event.getAction() == 2) {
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
        ActivityPreInitializer.preInitialize(this);

        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before content
        // is set.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // Releases the surface NativeActivity claimed in super.onCreate, leaving it to the
        // UnityPlayer view.
        getWindow().takeSurface(null);
        // Format 2 is PixelFormat.RGBX_8888.
        getWindow().setFormat(2);
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();

        PostLaunchHelper.init(this);
    }

    @Override
    protected void onDestroy() {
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
