package com.jalveren.ads.redexgen.core;

import android.net.Uri;

public final class UrlUtil {
    // Trims the url and lower-cases its scheme.
    public static String normalizeUrl(String url) {
        return Uri.parse(url.trim()).normalizeScheme().toString();
    }
}
