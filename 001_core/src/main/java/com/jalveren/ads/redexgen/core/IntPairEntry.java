/*
 * Value holder for an image url with its requested width and height. The getters only return the
 * final fields, and nothing here checks that the size is positive or that the url is non-null.
 */
package com.jalveren.ads.redexgen.core;

// An image to cache: its URL and size.
public final class IntPairEntry {
    public final String url;
    public final int width;
    public final int height;

    public IntPairEntry(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }
}
