package com.jalveren.ads.redexgen.core;

// What an ad controller's listener adapter tells the controller that owns it: its ad's new status.
public interface AdInternalListener {
    void onStatusChanged(AdStatus status);
}
