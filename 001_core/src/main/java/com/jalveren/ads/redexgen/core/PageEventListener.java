package com.jalveren.ads.redexgen.core;

public interface PageEventListener {
    void onPageFinished(String str);

    void onPageStarted(String str);

    void onProgressChanged(int i);

    void onReceivedTitle(String str);
}
