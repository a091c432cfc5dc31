package com.jalveren.ads.redexgen.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Encodes a signal's data under its key: the data's bytes XOR-ed with the key's, in Base64.
public final class SignalEncoder {
    public static String encode(String data, String key) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; keyBytes.length > 0 && i < bytes.length; i++) {
            bytes[i] ^= keyBytes[i % keyBytes.length];
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
