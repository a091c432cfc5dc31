package com.jalveren.ads.redexgen.core;

// What the ad server answered: a slot of ads, or its own error.
public enum ResponseType {
    SUCCESS,
    SERVER_ERROR
}
