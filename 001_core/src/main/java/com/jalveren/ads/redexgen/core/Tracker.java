package com.jalveren.ads.redexgen.core;

// What tracks the clicks of an ad's views.
public interface Tracker {
}
