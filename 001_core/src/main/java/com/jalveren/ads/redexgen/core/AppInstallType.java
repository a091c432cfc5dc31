package com.jalveren.ads.redexgen.core;

// The icons of AppInstallView's close button: a cross, or a skip arrow.
public enum AppInstallType {
    CROSS_APP_INSTALL, SKIP_ARROW_APP_INSTALL
}
