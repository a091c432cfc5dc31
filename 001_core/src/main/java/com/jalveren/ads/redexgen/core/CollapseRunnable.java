package com.jalveren.ads.redexgen.core;

// Collapses an AdChoices badge that is still expanded when its time is up.
public final class CollapseRunnable extends AdTask {
    public final AdChoicesControllerExpandListener holder;

    public CollapseRunnable(AdChoicesControllerExpandListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (AdChoicesController.isExpanded(this.holder.controller)) {
            AdChoicesController.collapseController(this.holder.controller);
        }
    }
}
