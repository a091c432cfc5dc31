/*
 * Collects the parts of a full-screen ad's content. The required ones come through the
 * constructor; the toolbar, its height and the orientation come through chained setters that each
 * return the same builder. build returns the builder itself, so its fields stay changeable
 * afterwards.
 */
package com.jalveren.ads.redexgen.core;

import android.widget.ImageView;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

// What a full-screen ad's content is built from (ContentFactory builds it).
public final class ContentBuilder {
    public final AdContext adContext;
    public final AdListener adListener;
    public final EventLogger eventLogger;
    public final FullscreenAdData adData;
    public final ImageView imageView;
    public final AdCacheRequest cacheRequest;
    public final LayoutCallbacks layoutCallbacks;
    /**
     * Zero until setToolbarHeight is called, as orientation is until setOrientation; toolbar stays
     * null until setToolbar.
     */
    public int toolbarHeight;
    public FullScreenAdToolbar toolbar;
    public int orientation;

    public ContentBuilder(AdContext adContext, AdListener adListener, EventLogger eventLogger, FullscreenAdData adData, ImageView imageView, AdCacheRequest cacheRequest, LayoutCallbacks layoutCallbacks) {
        this.adContext = adContext;
        this.adListener = adListener;
        this.eventLogger = eventLogger;
        this.adData = adData;
        this.imageView = imageView;
        this.cacheRequest = cacheRequest;
        this.layoutCallbacks = layoutCallbacks;
    }

    public final ContentBuilder setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        return this;
    }

    public final ContentBuilder setToolbar(FullScreenAdToolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public final ContentBuilder setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Returns this, so whoever holds the result sees any later setter calls on the builder.
     */
    public final ContentBuilder build() {
        return this;
    }
}
