/*
 * Collects device and session data into a string map of request parameters. These are the settings
 * value, the delivery token, the device id, inferred touch support, the screen size in dp, the
 * platform, the SDK version, the default locale, a fixed locale value and the session id. Every
 * key, and the platform and fixed locale values, come from decodeString. It reads slices of the
 * encodedStrings table filled in by the static initializer.
 */
package com.jalveren.ads.redexgen.core;

import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class RequestParamsBuilder {
    public static Map<String, String> buildRequestParams(AdContext adSdkContext, String deviceId, String deliveryDataToken) {
        Map<String, String> params = new HashMap<>();

        DeviceProperties deviceInfo = new DeviceProperties(adSdkContext);
        DisplayMetrics displayMetrics = adSdkContext.getResources().getDisplayMetrics();
        int screenWidthPixels = displayMetrics.widthPixels;
        int screenHeightPixels = displayMetrics.heightPixels;

        String data = adSdkContext.getSettings().getValue();
        params.put(decodeString(32, 10, 90), data);


        params.put(decodeString(19, 13, 73), deliveryDataToken);
        params.put(decodeString(94, 16, 28), deviceId);

        String isTouch = String.valueOf(deviceInfo.isTouchInferred());
        params.put(decodeString(7, 12, 48), isTouch);

        // Screen size in density-independent pixels
        float widthDp = screenWidthPixels / ViewUtils.density;
        // The cast truncates, so 1080 px at density 2.625 gives 411.43 dp and sends "411".
        String width = String.valueOf((int) widthDp);
        params.put(decodeString(59, 12, 18), width);

        float heightDp = screenHeightPixels / ViewUtils.density;
        String height = String.valueOf((int) heightDp);
        params.put(decodeString(71, 13, 5), height);

        String platform = decodeString(0, 7, 126);
        params.put(decodeString(92, 2, 32), platform);

        String sdkVersion = DeviceProperties.sdkVersion;
        params.put(decodeString(42, 6, 127), sdkVersion);

        String language = Locale.getDefault().toString();
        params.put(decodeString(53, 6, 117), language);

        String locale = decodeString(48, 5, 54);
        params.put(decodeString(110, 11, 107), locale);

        String session = deviceInfo.getSessionId();
        params.put(decodeString(84, 8, 104), session);

        return params;
    }

    /**
     * Allocated once by the static block. decodeString slices it by offset and length, so each
     * pair must stay within its 121 bytes.
     */
    public static byte[] encodedStrings;

    /**
     * Copies length bytes from offset and subtracts key plus 33 from each byte, wrapping within a
     * byte. It then builds a String with the platform default charset. The state variable only
     * steps between the bounds test, the transform and the return.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] source = encodedStrings;
        byte[] bytes = Arrays.copyOfRange(source, offset, offset + length);
        int index = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = index < bytes.length ? 3 : 4;
                    break;
                case 3:
                    byte b = bytes[index];
                    byte temp = (byte) (b - key - 33);
                    bytes[index] = temp;
                    index++;
                    state = 2;
                    break;
                case 4:
                    return new String(bytes);
                default:
            }
        }
    }

    public static void initEncodedStrings() {
        byte[] bytes = new byte[121];
        encodedStrings = bytes;
    }

    static {
        initEncodedStrings();
    }
}
