package com.jalveren.ads.redexgen.core;

// A task run on the request path: its work is perform().
public abstract class RequestTask extends AdTask {
    public abstract void perform();

    @Override
    public final void run() {
        perform();
    }
}
