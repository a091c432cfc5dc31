package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// Puts the window of a full-screen ad's Activity in the state its view asks for: full screen hides the
// status bar, default shows it.
public final class WindowStateManager {
    public final View view;
    @Nullable
    public Window window;
    public WindowState state = WindowState.DEFAULT;

    public WindowStateManager(View view) {
        this.view = view;
    }

    public final void setWindow(@Nullable Window window) {
        this.window = window;
    }

    public final void applyState(WindowState state) {
        this.state = state;
        if (this.window == null) {
            return;
        }
        if (state == WindowState.FULL_SCREEN) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public final void release() {
        applyState(WindowState.DEFAULT);
        this.window = null;
    }
}
