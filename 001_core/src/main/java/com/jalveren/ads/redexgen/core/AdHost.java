/*
 * onCreate picks one of three views by checking the Intent's extras in a fixed order: the
 * rewarded-video config extra first, then adData, and otherwise the browser. The chosen view is
 * stored in view, which onPause, onResume and onDestroy all drive, and each branch calls
 * launchIntent only after setContentView. Only Intents with adData publish DISPLAYED, DISMISSED
 * and DESTROYED on eventBus. The bus is made before any branch runs, so it exists for finish and
 * onDestroy.
 */
package com.jalveren.ads.redexgen.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// The SDK's Activity: it shows the view that its Intent asks for (a full-screen ad, FullscreenAdView, or
// the in-app browser, WebNavigator), publishes a full-screen ad's events on its bus, forwards its lifecycle to it and asks its back-press listeners before closing.
public class AdHost extends Activity {
    // A full-screen ad's extras: the id of the ad shown and its data (the ad server's JSON).
    public static final String EXTRA_AD_ID = "adId";
    public static final String EXTRA_AD_DATA = "adData";
    public final List<BackPressListener> backPressListeners = new ArrayList<>();
    public LifecycleCallbacks view;
    public HostEventBus eventBus;
    public boolean dismissed;

    public static HostEventBus getEventBus(AdHost host) {
        return host.eventBus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing id into the text "null" rather than a null key.
        this.eventBus = new HostEventBus(this, String.valueOf(getIntent().getStringExtra(EXTRA_AD_ID)));
        // An Intent carrying both this extra and adData takes this branch, so it never publishes
        // DISPLAYED here, though finish and onDestroy still check adData.
        if (getIntent().hasExtra(RewardedVideoAdConfig.class.getName())) {
            AdController controller = new AdController(new AdContext(this), getIntent().getStringExtra(EXTRA_AD_ID),
                    getIntent().getStringExtra(File.class.getName()), getIntent().getIntExtra(RewardedVideoAdConfig.class.getName(), 0),
                    getIntent().getStringExtra(Uri.class.getName()));
            this.view = controller;
            // -1 means no orientation was passed, and the Activity keeps its default.
            int orientation = getIntent().getIntExtra(RewardedVideoShowConfigImpl.class.getName(), -1);
            if (orientation != -1) {
                setRequestedOrientation(orientation);
            }
            // The controller's own bus events are relayed to this Activity through the three
            // forwarders.
            controller.getEventBus().subscribe(new AdEventForwarder(this), new AdSignalForwarder(this), new AdStateForwarder(this));
            setContentView(controller);
            this.view.launchIntent(getIntent(), savedInstanceState, this);
            return;
        }
        if (getIntent().hasExtra(EXTRA_AD_DATA)) {
            AdContext context = new AdContext(this);
            try {
                FullscreenAdView adView = new FullscreenAdView(context, null, context.getEventLogger(),
                        FullscreenAdData.fromJson(new JSONObject(getIntent().getStringExtra(EXTRA_AD_DATA))), null, null);
                this.view = adView;
                setContentView(adView);
            } catch (JSONException e) {
                context.reportError(e);
                finish();
                return;
            }
            // DISPLAYED goes out before launchIntent runs.
            this.eventBus.publish(HostEventBus.DISPLAYED, new VisibleEvent());
            this.view.launchIntent(getIntent(), savedInstanceState, this);
            return;
        }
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

    /**
     * The reason is ignored; every close goes through finish().
     */
    public final void finish(int reason) {
        finish();
    }

    // A full-screen ad is dismissed when its Activity finishes (its close button, or back).
    @Override
    public void finish() {
        // The flag makes DISMISSED go out at most once, even if finish is called again.
        if (getIntent().hasExtra(EXTRA_AD_DATA) && !this.dismissed) {
            this.dismissed = true;
            this.eventBus.publish(HostEventBus.DISMISSED, new CloseEvent());
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Listeners are asked in the order they were added. The first one that returns true
        // consumes the press, and the rest are not asked.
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
        // view is null when the ad data failed to parse, since onCreate finished before setting
        // it.
        if (this.view != null) {
            this.view.onDestroy();
        }
        if (getIntent().hasExtra(EXTRA_AD_DATA)) {
            this.eventBus.publish(HostEventBus.DESTROYED, new CloseEvent());
        }
        super.onDestroy();
    }
}
