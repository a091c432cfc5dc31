package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;

import com.jalveren.ads.AdError;

/**
 * Callback object for ad loading requests.
 */
public interface AdLoadListener {
    /**
     *  Report successful ad loading.
     */
    void onSuccess();

    /**
     *  Report ad loading errors.
     */
    void onError(@NonNull AdError adError);
}
