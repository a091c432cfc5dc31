package com.jalveren.ads.redexgen.core;

public final class UpdateTask extends AdTask {
    public final UpdateHelper iabHelper;

        public UpdateTask(UpdateHelper iabHelper) {
            this.iabHelper = iabHelper;
        }

    @Override
    public final void run() {
            UpdateHelper.runUpdate(this.iabHelper);
        }

}
