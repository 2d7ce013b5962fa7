package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the engine's player view: it takes every input event and ignores lifecycle calls.
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Activity activity) {
        super(activity);
        setFocusableInTouchMode(true);
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }
}
