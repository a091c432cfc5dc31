package com.jalveren.ads.redexgen.core;

public final class SwitchMapHolder {
    public static final int[] $SwitchMap$com$fakebook$ads$redexgen$core$CallToActionUtil = new int[CallToActionUtil.values().length];

    static {
        // Each mapping is skipped when the constant is missing at runtime.
        try {
            $SwitchMap$com$fakebook$ads$redexgen$core$CallToActionUtil[CallToActionUtil.OPEN_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fakebook$ads$redexgen$core$CallToActionUtil[CallToActionUtil.SHOW_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fakebook$ads$redexgen$core$CallToActionUtil[CallToActionUtil.INSTALL_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fakebook$ads$redexgen$core$CallToActionUtil[CallToActionUtil.USE_APP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
