package com.jalveren.ads.redexgen.core;

// Makes the loader of a full-screen ad format.
public interface AdLoaderFactory {
    AdLoader createAdLoader(InstreamVideoListenerBase listener, AdSourceProvider provider);
}
