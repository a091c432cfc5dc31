package com.jalveren.ads.redexgen.core;

import java.util.List;

// Takes all the ads of a load at once (the native ads manager's loads).
public interface AdLoaderListener {
    void onError(InternalAdError adError);

    void onAdsFetched(List<NativeAdData> ads);
}
