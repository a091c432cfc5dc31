/*
 * Runs the loader's start routine as a task and keeps any Exception it throws from leaving run.
 * The exception is wrapped in an AdException and logged as a warning, with the loader-start error
 * code, through the controller's error reporter.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class AdStartTask extends AdTask {
    public static byte[] encodedStrings;
    public final AdLoader adLoader;

    static {
        initStrings();
    }

    public AdStartTask(AdLoader ad_loader) {
        this.adLoader = ad_loader;
    }

    @Override
    public final void run() {
        try {
            AdLoader.start(this.adLoader);
        } catch (Exception e) {
            this.adLoader.controller.getErrorReporter().logWarning(decode(0, 3, 56), ErrorCodes.LOADER_START_ERROR, new AdException(e));
        }
    }

    // XOR-decodes a slice of the encoded string table.
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Same scheme as the other tasks' decoders, but here the key is combined with the
            // fixed mask 1.
            bytes[i] = (byte) (bytes[i] ^ key ^ 1);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[3];
    }
}
