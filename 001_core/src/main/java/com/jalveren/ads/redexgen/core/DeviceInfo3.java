/*
 * Collects device and host-app facts into a flat JSON string of text values. buildSignalsJson runs
 * each probe in turn and stores each result as text through putSafely. The probes are an emulator
 * heuristic, APK file size, raw time-zone offset, connection type, the debuggable flag and two
 * static fields read by reflection from a class in the host package. putSafely drops a key on a
 * JSON error instead of failing. The APK-size and reflection probes turn their own failures into
 * fallback values, so these do not stop the rest.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.io.File;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo3 {
  /**
   * Process-wide flag; once compareAndSet flips it, nothing resets it.
   */
  public static final AtomicBoolean apkSizeErrorReported;
  public static final String TAG;
  public static byte[] encodedStrings;

  static {
    initStrings();
    TAG = DeviceInfo3.class.getSimpleName();
    apkSizeErrorReported = new AtomicBoolean();
  }

  public static int getTimeZoneOffset() {
    return TimeZone.getDefault().getRawOffset();
  }

  public static long getApkSize(AdContext adSdkContext) {
    try {
      // Measures the installed APK at publicSourceDir; File.length gives 0 rather than throwing
      // for an unreadable file, so 0 and -1 mean different things.
      return new File(adSdkContext.getPackageManager().getApplicationInfo(adSdkContext.getPackageName(), 0).publicSourceDir).length();
    } catch (Exception e) {
      // Only the first failure is reported.
      if (apkSizeErrorReported.compareAndSet(false, true)) {
        adSdkContext.getErrorReporter().logReport(decode(114, 7, 55), ErrorCodes.APK_SIZE_ERROR, new AdException(e));
      }
      // -1 marks a failed lookup, e.g. a package that is not found.
      return -1L;
    }
  }

  // Decodes a string from the encoded table.
  public static String decode(int i, int i2, int i3) {
    // Same slicing as in BidderTokenFetcher, but each byte is shifted down by i3 plus 41 instead
    // of XORed; the byte cast wraps any result below zero.
    byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
    for (int i4 = 0; i4 < copyOfRange.length; i4++) {
      copyOfRange[i4] = (byte) (copyOfRange[i4] - i3 - 41);
    }
    return new String(copyOfRange);
  }

  public static String readHostStringField(Context context) {
    try {
      // Appends a decoded suffix to the package name, loads that class and reads a static field; a
      // missing class or field, or a non-String value, returns the fallback.
      return (String) Class.forName(context.getPackageName() + decode(145, 12, 80)).getDeclaredField(decode(104, 10, 43)).get(null);
    } catch (Exception e) {
      return decode(129, 3, 59);
    }
  }

  public static String readHostBooleanField(Context context) {
    try {
      // Same lookup but reads a boolean field; getBoolean throws for a field of another type,
      // which also yields the fallback.
      return String.valueOf(Class.forName(context.getPackageName() + decode(145, 12, 80)).getDeclaredField(decode(172, 5, 97)).getBoolean(null));
    } catch (Exception e) {
      return decode(129, 3, 59);
    }
  }

  public static String buildSignalsJson(AdContext adSdkContext) {
    JSONObject jSONObject = new JSONObject();
    putSafely(jSONObject, decode(72, 6, 53), String.valueOf(isEmulator()));
    putSafely(jSONObject, decode(78, 8, 24), String.valueOf(getApkSize(adSdkContext)));
    putSafely(jSONObject, decode(157, 15, 49), String.valueOf(getTimeZoneOffset()));
    putSafely(jSONObject, decode(86, 18, 13), String.valueOf(ConnectionInfo.getConnectionType(adSdkContext)));
    putSafely(jSONObject, decode(132, 13, 39), String.valueOf(isDebuggable(adSdkContext)));
    // Both reflection probes already return text, including their shared fallback, so they are
    // stored as returned.
    putSafely(jSONObject, decode(24, 11, 23), readHostBooleanField(adSdkContext));
    putSafely(jSONObject, decode(45, 10, 127), readHostStringField(adSdkContext));
    return jSONObject.toString();
  }

  public static void putSafely(JSONObject jSONObject, String key, String value) {
    try {
      // A failed put leaves that key out and continues, so the JSON may lack fields; the error is
      // logged only in debug builds.
      jSONObject.put(key, value);
    } catch (JSONException e) {
      if (BuildConfigApi.isDebug()) {
        Log.e(TAG, decode(0, 24, 34), e);
      }
    }
  }

  // Heuristic check of the build properties.
  public static boolean isEmulator() {
    // This marker serves both the fingerprint substring test and the paired brand and device
    // prefix test below.
    String fingerprintMarker = decode(114, 7, 55);
    if (Build.FINGERPRINT.contains(fingerprintMarker) || Build.FINGERPRINT.startsWith(decode(55, 7, 29))) {
      return true;
    }
    String modelMarker = decode(35, 10, 53);
    // Any single match is enough; the brand test needs both brand and device to start with the
    // marker, and the product must equal the model marker exactly.
    return Build.MODEL.contains(modelMarker)
        || Build.MODEL.contains(decode(121, 8, 87))
        || Build.MODEL.contains(decode(177, 25, 60))
        || Build.MANUFACTURER.contains(decode(62, 10, 17))
        || (Build.BRAND.startsWith(fingerprintMarker) && Build.DEVICE.startsWith(fingerprintMarker))
        || modelMarker.equals(Build.PRODUCT);
  }

  // Checks ApplicationInfo.FLAG_DEBUGGABLE.
  public static boolean isDebuggable(Context context) {
    // Reads the host app's own flags, so the result reflects how the app was built, not whether a
    // debugger is attached.
    return (context.getApplicationInfo().flags & 2) != 0;
  }

  public static void initStrings() {
    // Sized to 202 bytes, the end of the last slice decode reads (177 plus 25); the slices tile
    // the table without gaps.
    encodedStrings = new byte[202];
  }
}
