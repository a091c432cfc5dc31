package com.jalveren.ads.redexgen.core;

// The changes to a key's ContentMetadata that Cache.applyContentMetadataMutations applies at once.
public class ContentMetadataMutations {
}
