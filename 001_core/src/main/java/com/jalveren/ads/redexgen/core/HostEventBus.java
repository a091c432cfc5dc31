package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

// The bus of the SDK's Activity (AdHost.getEventBus): each event it publishes goes out as a local
// broadcast whose action is the event's name followed by the id of the ad shown, for the ad's receiver
// (InterstitialBroadcastReceiver) to hand on to the app's listener.
public final class HostEventBus {
    // The names of the Activity's own events: actions that InterstitialBroadcastReceiver registers.
    public static final String DISPLAYED = InterstitialBroadcastReceiver.decode(494, 40, 105);
    public static final String IMPRESSION = InterstitialBroadcastReceiver.decode(272, 52, 104);
    public static final String CLICKED = InterstitialBroadcastReceiver.decode(324, 46, 69);
    public static final String DISMISSED = InterstitialBroadcastReceiver.decode(571, 48, 43);
    public static final String DESTROYED = InterstitialBroadcastReceiver.decode(137, 49, 59);
    public final Context context;
    public final String adId;

    public HostEventBus(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public final void publish(String name, BusEvent event) {
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(name + this.adId));
    }
}
