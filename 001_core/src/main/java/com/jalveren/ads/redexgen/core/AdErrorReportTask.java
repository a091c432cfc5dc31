/*
 * Reports one stored error in a fixed order: its error code and message go to the loader's
 * player-control log first, then the error object goes to the loader's event handler.
 */
package com.jalveren.ads.redexgen.core;

public final class AdErrorReportTask extends AdTask {
    public final AdLoader adLoader;
    public final InternalAdError error;

    public AdErrorReportTask(AdLoader ad_loader, InternalAdError error) {
        this.adLoader = ad_loader;
        this.error = error;
    }

    @Override
    public final void run() {
        this.adLoader.controller.getPlayerControls().logError(this.error.getErrorType().getErrorCode(), this.error.getMessage());
        this.adLoader.eventHandler.notifyError(this.error);
    }
}
