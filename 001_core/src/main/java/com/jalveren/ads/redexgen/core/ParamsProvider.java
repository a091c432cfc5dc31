/*
 * Builds a request parameter map with one or two entries. The token entry is added only while
 * ConfigStore is not disabled, and the entry built by ParamBuilder is always added.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ParamsProvider implements ParamSupplier {
    public final AdContext owner;

    public ParamsProvider(AdContext owner) {
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getParams(boolean withToken) {
        HashMap params = new HashMap();
        if (!ConfigStore.getInstance().isDisabled()) {

            // A new signal source is created for every call, with its flag set to true, and its
            // token is read right away.
            String token = SignalManager.getInstance().createSignalSource(owner, true).getToken();
            params.put(decodeString(0, 23, 124), token);
        }
        // The withToken flag is passed only to ParamBuilder; it does not control whether the token
        // entry above is added.
        params.put(decodeString(23, 10, 15), ParamBuilder.buildParams(new DeviceProperties(this.owner), this.owner, withToken));
        return params;
    }

    /**
     * Subtracts keyByte + 28 from each byte. The two slices, 0 to 23 and 23 to 33, fill the
     * 33-byte buffer.
     */
    public static String decodeString(int index, int len, int keyByte) {
        byte[] sub = Arrays.copyOfRange(encodedBytes, index, index + len);
        for (int i = 0; i < sub.length; i++) sub[i] = (byte) (sub[i] - keyByte - 28);
        return new String(sub);
    }

    public static byte[] encodedBytes;

    static {
        initBuffer();
    }

    public static void initBuffer() {

        encodedBytes = new byte[33];
    }
}
