/*
 * Each time it is run, calls UpdateHelper.runUpdate on the helper it holds.
 */
package com.jalveren.ads.redexgen.core;

public final class UpdateTask extends AdTask {
    public final UpdateHelper helper;

        public UpdateTask(UpdateHelper helper) {
            this.helper = helper;
        }

    @Override
    public final void run() {
            UpdateHelper.runUpdate(this.helper);
        }

}
