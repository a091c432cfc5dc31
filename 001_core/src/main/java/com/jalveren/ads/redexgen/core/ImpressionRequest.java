package com.jalveren.ads.redexgen.core;

// An ad request (AbstractAdRequest) that logs its dispatch as an expand rather than a complete.
public interface ImpressionRequest {
}
