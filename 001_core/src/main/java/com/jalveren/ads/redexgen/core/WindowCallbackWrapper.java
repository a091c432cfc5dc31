/*
 * Wraps an activity window's Window.Callback so touches can be observed without changing how the
 * window behaves. Every method passes its arguments to wrapped and returns its result; only
 * dispatchTouchEvent adds a step, calling the static touchCallback first. Because the touch
 * callback is static, the one set through setTouchCallback sees touches from every window wrapped
 * this way.
 */
package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import javax.annotation.Nullable;

/**
 * Hands each touch of an activity's window to the touch callback, then to the window's own
 * callback, which it passes every other call to.
 */
public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Volatile, so a callback set on another thread is seen by the UI thread when it dispatches
     * touches; null lets touches pass straight through.
     */
    @Nullable
    public static volatile TouchCallback touchCallback;
    /**
     * The window's original callback; every call ends here, so the activity's own handling of
     * events is unchanged.
     */
    public final Window.Callback wrapped;
    public final Activity activity;

    public WindowCallbackWrapper(Window.Callback wrapped, Activity activity) {
        this.wrapped = wrapped;
        this.activity = activity;
    }

    /**
     * Replaces the callback for all wrapped windows at once; passing null stops touches being
     * observed.
     */
    public static void setTouchCallback(TouchCallback callback) {
        touchCallback = callback;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The field is read once into a local, so a concurrent setTouchCallback(null) between the
        // check and the call cannot cause a NullPointerException.
        TouchCallback callback = touchCallback;
        if (callback != null) {
            // The callback cannot consume the event, since its result is not used; the wrapped
            // callback still receives every touch.
            callback.onTouch(event);
        }
        // Returning wrapped's result keeps the window's own decision on whether the touch was
        // handled.
        return this.wrapped.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return this.wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return this.wrapped.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        this.wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Both action-mode overloads forward, so modes of either type start as the wrapped
        // callback decides.
        return this.wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        this.wrapped.onActionModeStarted(mode);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        this.wrapped.onActionModeFinished(mode);
    }
}
