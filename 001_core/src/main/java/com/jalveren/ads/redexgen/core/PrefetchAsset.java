/*
 * Holds an asset type and URL read from a JSON object. Value equality over both fields lets
 * PrefetchManager compare whole asset sets and drop duplicates in a HashSet.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONObject;

public final class PrefetchAsset implements Asset {
    public static byte[] encodedStrings;
    public final AssetType type;
    public final String url;

    static {
        initEncodedStrings();
    }

    @Nullable
    public static PrefetchAsset fromJson(JSONObject jsonObject)
    {
        // When findByName gives null, fromJson returns null and the caller treats the entry as
        // invalid.
        AssetType type = AssetType.findByName(
            jsonObject.optString(decodeString(3, 4, 12)));
        // optString returns an empty string rather than null when the key is absent, so the null
        // test below does not reject a missing URL.
        String url =
            jsonObject.optString(decodeString(0, 3, 61));
        return type == null || url == null ? null :
            new PrefetchAsset(type, url);
    }

    @Override
    public final AssetType getType()
    {
        return this.type;
    }

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x76);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[7];
    }

    public PrefetchAsset(AssetType type, String url)
    {
        this.type = type;
        this.url = url;
    }

    @Override
    public final boolean equals(Object object)
    {
        // z stays false throughout, and each non-matching branch returns it.
        boolean z = false;
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Comparing classes rather than using instanceof means only a PrefetchAsset can ever
            // equal a PrefetchAsset.
            if (getClass() == object.getClass()) {
                PrefetchAsset prefetchAsset =
                    (PrefetchAsset) object;
                if (this.type == prefetchAsset.type) {
                    // Assets are equal only when both type and URL match.
                    return this.url.equals(prefetchAsset.url);
                }
                else {
                    return z;
                }
            }
            else {
                return z;
            }
        }
        else {
            return z;
        }
    }

    @Override
    public final String getUrl()
    {
        return this.url;
    }

    @Override
    public final int hashCode()
    {
        // Combines both fields that equals uses, so equal assets hash alike; for example, a type
        // hash of 5 and a URL hash of 7 give 5*31+7 = 162.
        return (this.type.hashCode() * 31 + this.url.hashCode());
    }
}
