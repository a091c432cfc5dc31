package com.jalveren.ads.redexgen.core;

// An image of an ad's page, by its url.
public interface ImageProvider {
    String getUrl();
}
