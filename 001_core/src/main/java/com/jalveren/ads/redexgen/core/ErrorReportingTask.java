/*
 * Parses a stored string of signals through BiometricSignalManager when run. Any throwable from
 * that parse is turned into a warning with SIGNALS_PARSE_ERROR on the context's error reporter, so
 * a failed parse is reported rather than thrown out of run.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class ErrorReportingTask extends AdTask {
    public static byte[] encodedStrings;
    public final String crashLog;
    public final AdContext logger;
    public final BiometricSignalManager tracker;

    static {
        initEncodedStrings();
    }

    public ErrorReportingTask(BiometricSignalManager tracker, String crashLog, AdContext logger)
    {
        this.tracker = tracker;
        this.crashLog = crashLog;
        this.logger = logger;
    }

    @Override
    public final void run() {
        Throwable e;

        try {
            this.tracker.parseSignals(this.crashLog);
            // Returning on success skips the reporting path below.
            return;

        } catch (Throwable e2) {
            e = e2;
            SdkErrorReporter eventLogger = this.logger.getErrorReporter();

            eventLogger.logWarning(decodeString(0, 7, 5),
                ErrorCodes.SIGNALS_PARSE_ERROR, new AdException(e));
        }
    }

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        // Copies length bytes starting at offset and XORs each one with both key and 0x6d;
        // copyOfRange throws if offset lies past the end of the table.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x6d);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[7];
    }
}
