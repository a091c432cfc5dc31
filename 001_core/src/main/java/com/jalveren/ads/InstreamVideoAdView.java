package com.jalveren.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.InstreamVideoAdHolder;

// A host's view for an instream video ad of a placement: it loads the ad, shows its video in itself and plays it.
public class InstreamVideoAdView extends RelativeLayout {
    private final InstreamVideoAdHolder holder;

    public InstreamVideoAdView(Context context, String placementId) {
        super(context);
        this.holder = new InstreamVideoAdHolder(this, new AdContext(context), placementId);
    }

    public void setAdListener(InstreamVideoAdListener listener) {
        this.holder.listener = listener;
    }

    public void loadAd() {
        this.holder.loadAd();
    }

    // Plays the loaded ad; false when none is loaded yet.
    public boolean show() {
        return this.holder.show();
    }

    public void destroy() {
        this.holder.destroy();
    }
}
