/*
 * On a click, posts a ClickEvent with the owner's url to its event host's bus, then builds an
 * action for the same url with AdActionFactory and runs it. A click on an owner with no target
 * does nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.view.View;

import java.util.HashMap;

public final class AdLinkClickListener implements View.OnClickListener {

    public final AdClickTarget owner;

    public AdLinkClickListener(final AdClickTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // When CrashReporter.isDisabled returns true for this listener, the click is ignored.
        if (CrashReporter.isDisabled(this)) {
            return;
        }

        try {
            if (AdClickTarget.getTarget(this.owner) == null) {
                return;
            }

            // The same parsed Uri goes to both the event and the action.
            final Uri uri = Uri.parse(AdClickTarget.getUrl(this.owner));
            AdClickTarget.getEventHost(this.owner).getEventBus().post(new ClickEvent(uri));

            final HashMap<String, String> additionalDiagnosticData = new HashMap<String, String>();
            final BaseRequest action = AdActionFactory.create(AdClickTarget.getAdId(this.owner),
                    AdClickTarget.getAdContext(this.owner),
                    AdClickTarget.getEventLogger(this.owner),
                    uri,
                    additionalDiagnosticData);

            // The factory may return null, and then only the event is posted.
            if (action != null) {
                action.execute();
            }
        } catch (final Throwable e) {
            // Any Throwable goes to CrashReporter instead of reaching the view's click dispatch.
            CrashReporter.report(e, this);
        }
    }
}
