/*
 * Handles touches on an ad-choices view in two stages. A first press expands the view, and a press
 * while it is already expanded opens its link through a UriOpener with the view's host context and
 * click parameters.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class AdChoicesTouchListener implements View.OnTouchListener {
    public final AdChoicesLinkView adChoicesView;

    public AdChoicesTouchListener(final AdChoicesLinkView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public boolean onTouch(final View view,
            final MotionEvent motionEvent) {
        // Only ACTION_DOWN is acted on, and returning false for moves and lifts leaves them to
        // other handlers.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!AdChoicesLinkView.isExpanded(this.adChoicesView)) {
            AdChoicesLinkView.expand(this.adChoicesView);
            // The press is consumed here, so the tap that expands the view never also opens the
            // link.
            return true;
        }
        // only open the link when one is set
        if (!TextUtils.isEmpty(AdChoicesLinkView.getUrl(this.adChoicesView))) {
            final UriOpener uriOpener = new UriOpener();
            UriOpener.open(uriOpener,
                    AdChoicesLinkView.getHostContext(this.adChoicesView),
                    Uri.parse(AdChoicesLinkView.getUrl(this.adChoicesView)),
                    AdChoicesLinkView.getClickParams(this.adChoicesView));
        }
        return true;
    }
}
