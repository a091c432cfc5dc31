/*
 * Task that collapses the AdChoices view held by the listener, but only if that view is expanded
 * when the task runs.
 */
package com.jalveren.ads.redexgen.core;

public final class PendingCheckAction extends AdTask {
    public final ExpandAnimationListener holder;

    public PendingCheckAction(ExpandAnimationListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (!AdChoicesLinkView.isExpanded(this.holder.adChoicesView)) {
            return;
        }
        AdChoicesLinkView.collapse(this.holder.adChoicesView);
    }
}
