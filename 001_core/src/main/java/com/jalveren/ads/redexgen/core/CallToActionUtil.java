package com.jalveren.ads.redexgen.core;

// The kinds of call to action an ad can have.
public enum CallToActionUtil {
    OPEN_LINK, SHOW_PAGE, INSTALL_APP, USE_APP
}
