package com.jalveren.ads.redexgen.core;

// The extra settings of a native ad request, which an ad request config carries.
public final class NativeExtras {
}
