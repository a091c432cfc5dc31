package com.jalveren.ads.redexgen.core;

import android.webkit.WebView;

import java.util.concurrent.Callable;

public final class UserAgentProvider implements Callable {
  public final AdContext context;

  public UserAgentProvider(AdContext context) {
    this.context = context;
  }

  // Returns the cached user agent, or reads it from a temporary WebView and caches it.
  private final String fetchUserAgent() {
    String str;
    String str2 = (String) UserAgentHolder.cachedUserAgent().get();
    if (str2 != null) {
      return str2;
    }
    WebView webView = new WebView(this.context.getApplicationContext());
    String userAgentString = webView.getSettings().getUserAgentString();
    webView.destroy();
    if (userAgentString != null) {
      UserAgentHolder.cachedUserAgent().set(userAgentString);
      str = userAgentString;
    } else {
      str = null;
    }
    return str;
  }

  @Override
  public final Object call() throws Exception {
    return fetchUserAgent();
  }
}
