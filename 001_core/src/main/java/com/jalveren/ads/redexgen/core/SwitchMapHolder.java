package com.jalveren.ads.redexgen.core;

/**
 * Maps each CallToActionUtil ordinal to a fixed case number from 1 to 4 for switch statements, and
 * slots for any other constant stay 0. The array is sized from values() at class load, so it has
 * one slot per constant present then.
 */
public final class SwitchMapHolder {
    public static final int[] CALL_TO_ACTION_CASES = new int[CallToActionUtil.values().length];

    static {
        // Each mapping is skipped when the constant is missing at runtime.
        try {
            CALL_TO_ACTION_CASES[CallToActionUtil.OPEN_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CALL_TO_ACTION_CASES[CallToActionUtil.SHOW_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CALL_TO_ACTION_CASES[CallToActionUtil.INSTALL_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CALL_TO_ACTION_CASES[CallToActionUtil.USE_APP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
