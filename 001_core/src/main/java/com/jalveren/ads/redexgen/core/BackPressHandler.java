/*
 * Lets a back press step the WebNavigator's web view back through its history, returning true when
 * consumed and false when no earlier page exists.
 */
package com.jalveren.ads.redexgen.core;

public final class BackPressHandler implements BackPressListener {
    public final WebNavigator host;

    public BackPressHandler(WebNavigator webNavigator) {
        this.host = webNavigator;
    }

    @Override // com.jalveren.ads.redexgen.core.BackPressListener
    public final boolean handleBackPress() {
        if (WebNavigator.getWebView(this.host).canGoBack()) {
            WebNavigator.getWebView(this.host).goBack();
            return true;
        }
        return false;
    }
}
