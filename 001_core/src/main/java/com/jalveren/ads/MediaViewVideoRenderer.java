/*
 * Builds an AdPlayer that fills this layout, an api object that wraps the player, and an impl set
 * up with both and the autoplay mode. The view then forwards its window attach and detach,
 * visibility and focus events to the api. The host's listener is wrapped in an adapter with impl
 * before it reaches the player.
 */
package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalveren.ads.redexgen.core.AdPlayer;
import com.jalveren.ads.redexgen.core.MediaViewEventAdapter;
import com.jalveren.ads.redexgen.core.MediaViewVideoRendererApiImpl;
import com.jalveren.ads.redexgen.core.MediaViewVideoRendererImpl;

// The host's view for a native ad's video: its player, poster and controls. The video plays by itself while
// at least half of the view shows (muted in mode 0, with sound in mode 1), as the ad allows.
public final class MediaViewVideoRenderer extends RelativeLayout {
    public final AdPlayer player;
    public final MediaViewVideoRendererApiImpl api;
    /**
     * Created at field initialisation, before the constructor body runs, so impl already exists
     * when initialize is called.
     */
    public final MediaViewVideoRendererImpl impl = new MediaViewVideoRendererImpl();

    public MediaViewVideoRenderer(Context context, int mediaAutoplayMode) {
        super(context);
        this.player = new AdPlayer(context);
        addView(this.player, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.api = new MediaViewVideoRendererApiImpl(this.player);
        // Runs last, after the player is in the view hierarchy and the api wraps it.
        this.impl.initialize(context, this, this.api, mediaAutoplayMode);
    }

    public final void setNativeAd(@Nullable NativeAd nativeAd) {
        this.api.setNativeAd(nativeAd);
    }

    public final void setListener(@Nullable MediaViewListener listener) {
        // A null listener clears the player's listener instead of being wrapped. Any other
        // listener is paired with impl in a MediaViewEventAdapter.
        this.player.setListener(listener == null ? null : new MediaViewEventAdapter(this.impl, listener));
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.api.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.api.onDetachedFromWindow();
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Unlike the other forwards, this one checks api for null. A visibility change that
        // arrives before the constructor has assigned api is therefore skipped.
        if (this.api != null) {
            this.api.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.api.onWindowFocusChanged(hasWindowFocus);
    }
}
