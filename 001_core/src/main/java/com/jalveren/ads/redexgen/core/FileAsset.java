package com.jalveren.ads.redexgen.core;

// A file asset to cache: its URL and the name it is stored under (empty for none).
public final class FileAsset {
    public final String url;
    public final String name;

    public FileAsset(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getName() {
        return this.name;
    }
}
