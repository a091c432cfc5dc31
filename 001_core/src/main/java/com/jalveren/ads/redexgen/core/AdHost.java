package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// The SDK's Activity: it shows the view that its Intent asks for (the in-app browser,
// WebNavigator), forwards its lifecycle to it and asks its back-press listeners before closing.
public class AdHost extends Activity {
    public final List<BackPressListener> backPressListeners = new ArrayList<>();
    public LifecycleCallbacks view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebNavigator navigator = new WebNavigator(new AdContext(this));
        this.view = navigator;
        setContentView(navigator);
        this.view.launchIntent(getIntent(), savedInstanceState, this);
    }

    public final Activity getActivity() {
        return this;
    }

    public final void addBackPressListener(BackPressListener listener) {
        this.backPressListeners.add(listener);
    }

    public final void finish(int reason) {
        finish();
    }

    @Override
    public void onBackPressed() {
        for (BackPressListener listener : this.backPressListeners) {
            if (listener.handleBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.view.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.view.setVisible(true);
    }

    @Override
    public void onDestroy() {
        this.view.onDestroy();
        super.onDestroy();
    }
}
