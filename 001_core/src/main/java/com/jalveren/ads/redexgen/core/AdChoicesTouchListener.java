package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class AdChoicesTouchListener implements View.OnTouchListener {
    public final AdChoicesView2 adChoicesView;

    public AdChoicesTouchListener(final AdChoicesView2 adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public boolean onTouch(final View view,
            final MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!AdChoicesView2.isExpanded(this.adChoicesView)) {
            AdChoicesView2.expand(this.adChoicesView);
            return true;
        }
        // only open the link when one is set
        if (!TextUtils.isEmpty(AdChoicesView2.getUrl(this.adChoicesView))) {
            final UriOpener uriOpener = new UriOpener();
            UriOpener.open(uriOpener,
                    AdChoicesView2.getHostContext(this.adChoicesView),
                    Uri.parse(AdChoicesView2.getUrl(this.adChoicesView)),
                    AdChoicesView2.getClickParams(this.adChoicesView));
        }
        return true;
    }
}
