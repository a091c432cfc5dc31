/*
 * Callable that supplies the WebView user agent and caches it in UserAgentHolder, so later calls
 * skip creating a WebView.
 */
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
    String userAgent;
    String cachedUserAgent = UserAgentHolder.cachedUserAgent().get();
    if (cachedUserAgent != null) {
      return cachedUserAgent;
    }
    // Uses the application context so the temporary WebView holds no activity reference.
    WebView webView = new WebView(this.context.getApplicationContext());
    String userAgentString = webView.getSettings().getUserAgentString();
    // Destroyed right after reading, since only the settings string is needed.
    webView.destroy();
    // A null user agent is not cached, so the next call builds a WebView again.
    if (userAgentString != null) {
      UserAgentHolder.cachedUserAgent().set(userAgentString);
      userAgent = userAgentString;
    } else {
      userAgent = null;
    }
    return userAgent;
  }

  @Override
  public final Object call() throws Exception {
    return fetchUserAgent();
  }
}
