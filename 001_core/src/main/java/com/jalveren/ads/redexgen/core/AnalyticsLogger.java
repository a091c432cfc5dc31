/*
 * Builds JSON payloads for ad events and outcomes, wraps each in an AdException whose own error
 * code is 1, and hands it to the context's error reporter under one fixed decoded name. logEvent,
 * logEventWithDetails and logResult first pass through canLog's sampling. logDetailedEvent does
 * not, so a direct caller must check it. Every key and message comes from decode, which reads
 * slices of a byte table filled by the static initializer. In the three payload-building methods,
 * any Throwable is caught and forwarded to the reporter's onError rather than to the caller.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONObject;

public final class AnalyticsLogger {
    public static final String tag = AnalyticsLogger.class.getSimpleName();
    /**
     * Read only through decode; initEncodedStrings fills it from the static block below, so it is
     * set before any decode call can run.
     */
    public static byte[] encodedStrings;
    static
    {
        initEncodedStrings();
    }
    /**
     * Plain static copies of the ErrorCodes values: logResult chooses between successCode and
     * failureCode, and logDetailedEvent compares against skipCode and pauseCode to choose its
     * message.
     */
    public static int successCode = ErrorCodes.SUCCESS_CODE;
    public static int failureCode = ErrorCodes.FAILURE_CODE;
    public static int viewCode = ErrorCodes.VIEW_CODE;
    public static int pauseCode = ErrorCodes.PAUSE_CODE;
    public static int skipCode = ErrorCodes.SKIP_CODE;
    public static int completeCode = ErrorCodes.COMPLETE_CODE;
    public static int closeCode = ErrorCodes.CLOSE_CODE;
    public static int resumeCode = ErrorCodes.RESUME_CODE;

    /**
     * Logs one event for the listener's two ids and passes errorCode straight through as the
     * reporter code. A null cacheListener throws inside the try and reaches onError, not the
     * caller.
     */
    @SuppressLint({"CatchGeneralException"})
    public static void logEvent(final AdContext adContext, final CacheListener cacheListener, final int errorCode, final String message, final long startTime) {
        if (!canLog(adContext)) {
            return;
        }
        try {
            final JSONObject adParameters = new JSONObject();
            adParameters.put(decode(0x9C, 0xE, 0x21), cacheListener.primaryId);
            adParameters.put(decode(0x5B, 0xD, 0x6B), cacheListener.secondaryId);
            // Elapsed time is added only when a start timestamp is given; zero or negative means
            // none. For example, startTime = now - 1500 reports formatElapsed(1500).
            if (startTime > 0) {
                adParameters.put(decode(0x5, 0x9, 0x31), Clock.formatElapsed(System.currentTimeMillis() - startTime));
            }
            final AdException adException = new AdException(message);
            adException.setPayload(adParameters);
            adException.setErrorCode(1);
            adContext.getErrorReporter().logFailure(decode(0xE, 0x5, 0x6), errorCode, adException);
        } catch (final Throwable t) {
            adContext.getErrorReporter().onError(t);
        }
    }

    /**
     * Fills in the request's ids, its extra info and a fixed decoded category, then delegates with
     * n4 left null; the sampling check sits here because logDetailedEvent has none.
     */
    public static void logEventWithDetails(final AdContext adContext, final AdRequestInfo adRequestInfo, final String detail, final int code, @Nullable final String s2, @Nullable final Integer n2, @Nullable final Long elapsed) {
        if (!canLog(adContext)) {
            return;
        }
        logDetailedEvent(adContext, adRequestInfo.primaryId, adRequestInfo.secondaryId, adRequestInfo.extraInfo, decode(0x0, 0x5, 0xF), detail, code, s2, n2, elapsed, null);
    }

    /**
     * Reports a success or failure outcome; category and detail always go into the payload, and
     * extra info goes in only when AdFeatureConfig enables it.
     */
    @SuppressLint({"CatchGeneralException"})
    public static void logResult(final AdContext adContext, final AdResultInfo adResultInfo, final boolean success) {
        if (!canLog(adContext)) {
            return;
        }
        try {
            final JSONObject adParameters = new JSONObject();
            adParameters.put(decode(0x9C, 0xE, 0x21), adResultInfo.primaryId);
            adParameters.put(decode(0x5B, 0xD, 0x6B), adResultInfo.secondaryId);
            adParameters.put(decode(0x20, 0x10, 0x15), adResultInfo.category);
            adParameters.put(decode(0x4E, 0xD, 0x23), adResultInfo.detail);
            if (AdFeatureConfig.isExtraInfoEnabled(adContext)) {
                adParameters.put(decode(0x13, 0x3, 0xF), adResultInfo.extraInfo);
            }
            // The message and the code both follow success: true gives successCode and false gives
            // failureCode.
            final String message = success ? decode(0x16, 0xA, 0x6) : decode(0x68, 0xB, 0x1C);
            int code;
            if (success) {
                code = successCode;
            }
            else {
                code = failureCode;
            }
            final AdException adException = new AdException(message);
            adException.setPayload(adParameters);
            adException.setErrorCode(1);
            adContext.getErrorReporter().logFailure(decode(0xE, 0x5, 0x6), code, adException);
        }
        catch (final Throwable t) {
            adContext.getErrorReporter().onError(t);
        }
    }

    /**
     * Builds the fullest payload: ids, category and detail always, and each nullable value only
     * when present, turned into text with String.valueOf, so a Long of 1500 becomes "1500". It
     * never calls canLog, so callers apply sampling first.
     */
    @SuppressLint({"CatchGeneralException"})
    public static void logDetailedEvent(final AdContext adSdkContext, final String primaryId, final String secondaryId, final String extraInfo, final String category, final String detail, final int code, @Nullable final String s6, @Nullable final Integer n2, @Nullable final Long elapsed, @Nullable final Integer n4) {
        try {
            final JSONObject adParameters = new JSONObject();
            adParameters.put(decode(0x9C, 0xE, 0x21), primaryId);
            adParameters.put(decode(0x5B, 0xD, 0x6B), secondaryId);
            adParameters.put(decode(0x20, 0x10, 0x15), category);
            if (s6 != null) {
                adParameters.put(decode(0xBD, 0xE, 0x24), s6);
            }
            if (n2 != null) {
                adParameters.put(decode(0x73, 0x16, 0x10), String.valueOf(n2));
            }
            if (elapsed != null) {
                adParameters.put(decode(0x5, 0x9, 0x31), String.valueOf(elapsed));
            }
            if (n4 != null) {
                adParameters.put(decode(0x30, 0x7, 0x65), String.valueOf(n4));
            }
            adParameters.put(decode(0x4E, 0xD, 0x23), detail);
            if (AdFeatureConfig.isExtraInfoEnabled(adSdkContext)) {
                adParameters.put(decode(0x13, 0x3, 0xF), extraInfo);
            }
            // This is the default message; skipCode is tested before pauseCode, so if both fields
            // ever held the same value the skip message would be chosen.
            String message = decode(0x89, 0x13, 0x41);
            if (code == skipCode) {
                message = decode(0x37, 0x17, 0x2C);
            }
            else if (code == pauseCode) {
                message = decode(0xAA, 0x13, 0x26);
            }
            final AdException adException = new AdException(message);
            adException.setPayload(adParameters);
            adException.setErrorCode(1);
            adSdkContext.getErrorReporter().logFailure(decode(0xE, 0x5, 0x6), code, adException);
        }
        catch (final Throwable t) {
            adSdkContext.getErrorReporter().onError(t);
        }
    }

    // Zero turns logging off, a positive value n logs about one event in n, a negative value logs every event.
    public static boolean canLog(final AdContext adSdkContext) {
        // shouldLogAllEvents forces a rate of 1, whose threshold 1.0 passes any draw up to 1.0.
        // For a rate of 4, only draws at or below 0.25 pass, which is about a quarter of calls.
        final int minDelay = adSdkContext.getSettings().shouldLogAllEvents() ? 1 : AdConfig.getMinDelay(adSdkContext);
        if (minDelay == 0) {
            return false;
        }
        if (minDelay > 0) {
            return adSdkContext.getRandomSource().nextDouble() <= 1.0 / minDelay;
        }
        return true;
    }

    /**
     * Copies the n2 bytes starting at offset n, subtracts n3 plus 33 from each with byte
     * wraparound, and builds a String in the platform default charset; each call site supplies its
     * own offset, length and key.
     */
    public static String decode(final int n, final int n2, final int n3) {
        final byte[] array = Arrays.copyOfRange(AnalyticsLogger.encodedStrings, n, n + n2);
        for (int i = 0; i < array.length; ++i) {
            array[i] = (byte)(array[i] - n3 - 33);
        }
        return new String(array);
    }

    public static void initEncodedStrings() {
        AnalyticsLogger.encodedStrings = new byte[] { -103, -99, -111, -105, -107, -66, -63, -77, -74, -79, -58, -69, -65, -73, -118, -120, -118, -113, -116, -91, -94, -100, 106, -120, -118, -113, -116, 71, -113, -112, -101, 85, -105, -102, -107, -103, -88, -101, -105, -86, -97, -84, -101, -107, -86, -81, -90, -101, -25, -6, -6, -21, -13, -10, -6, -112, -82, -80, -75, -78, 109, -79, -68, -60, -69, -71, -68, -82, -79, 109, -77, -82, -74, -71, -62, -65, -78, 123, -89, -91, -89, -84, -87, -93, -89, -77, -78, -72, -87, -68, -72, -19, -16, -21, -2, -15, -3, 1, -15, -1, 0, -21, -11, -16, -128, -98, -96, -91, -94, 93, -86, -90, -80, -80, 107, -110, -107, -112, -108, -93, -106, -110, -91, -102, -89, -106, -112, -92, -102, -85, -106, -112, -109, -86, -91, -106, -92, -91, -61, -59, -54, -57, -126, -58, -53, -43, -51, -126, -43, -41, -59, -59, -57, -43, -43, -112, -93, -90, -95, -88, -79, -76, -81, -93, -74, -95, -74, -69, -78, -89, -118, -88, -86, -81, -84, 103, -85, -80, -70, -78, 103, -83, -88, -80, -77, -68, -71, -84, 117, -85, -90, -82, -79, -70, -73, -86, -92, -73, -86, -90, -72, -76, -77 };
    }
}
