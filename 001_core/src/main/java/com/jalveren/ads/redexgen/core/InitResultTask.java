/*
 * Writes a tagged info log line, then delivers the stored result to the init listener.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AudienceNetworkAds;

import java.util.Arrays;

public final class InitResultTask extends AdTask {
    public final AudienceNetworkAds.InitListener listener;
    public final AudienceNetworkAds.InitResult result;

    public InitResultTask(AudienceNetworkAds.InitListener listener, AudienceNetworkAds.InitResult result) {
        this.listener = listener;
        this.result = result;
    }

    /**
     * The listener must be non-null; a null listener makes run throw NullPointerException after
     * the log line has been written.
     */
    @Override
    public final void run() {
        AdLogger.logInfoWithTag(decodeString(0, 7, 2), decodeString(7, 27, 95), decodeString(34, 8, 67));
        this.listener.onInitialized((AudienceNetworkAds.InitResult) this.result);
    }

    /**
     * Subtracts keyByte + 6 from each byte. The three slices used cover bytes 0 to 7, 7 to 34 and
     * 34 to 42, which together fill the 42-byte buffer.
     */
    public static String decodeString(int index, int len, int keyByte) {
        byte[] sub = Arrays.copyOfRange(encodedBytes, index, index + len);
        for (int i = 0; i < sub.length; i++) sub[i] = (byte) (sub[i] - keyByte - 6);
        return new String(sub);
    }

    public static byte[] encodedBytes;

    static {
        initBuffer();
    }

    public static void initBuffer() {

        encodedBytes = new byte[42];
    }
}
