/*
 * There are two separate ranges. The error codes run from 3001 to 3022 in consecutive steps,
 * following the alphabetical order of their names. The outcome and playback codes run from 0 to 7.
 * Because the ranges don't overlap, a reported number alone shows which group it belongs to.
 */
package com.jalveren.ads.redexgen.core;

// The SDK's error and event codes that its loggers report.
public final class ErrorCodes {
    /**
     * Each value is 3000 plus the constant's position in this list; for example,
     * JSON_PARSE_FAILURE, the thirteenth, is 3013.
     */
    public static final int APK_SIZE_ERROR = 3001;
    public static final int BID_PAYLOAD_PARSE_FAILURE = 3002;
    public static final int BIND_FAILED = 3003;
    public static final int BITMAP_DECODE_FAILED = 3004;
    public static final int CACHE_INTERRUPTED = 3005;
    public static final int CACHE_JSON_ERROR = 3006;
    public static final int CRASH_HANDLER_SETUP_ERROR = 3007;
    public static final int FILE_IO_FAILURE = 3008;
    public static final int FILE_NOT_FOUND = 3009;
    public static final int ID_UPDATE_FAILURE = 3010;
    public static final int IMPLICIT_INIT_WARNING = 3011;
    public static final int INTERSTITIAL_CONTROLLER_NULL = 3012;
    public static final int JSON_PARSE_FAILURE = 3013;
    public static final int LOADER_FAILURE = 3014;
    public static final int LOADER_START_ERROR = 3015;
    public static final int LOAD_WHILE_SHOWING = 3016;
    public static final int PARSE_ERROR = 3017;
    public static final int PROVIDER_FAILURE = 3018;
    public static final int REWARDED_VIDEO_LOAD_FAILED = 3019;
    public static final int SIGNALS_PARSE_ERROR = 3020;
    public static final int STATS_REPORT = 3021;
    public static final int VIEW_CREATION_ERROR = 3022;

    /**
     * These outcome and playback codes run from 0 to 7 and share no value with the 3001 to 3022
     * range.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int FAILURE_CODE = 1;
    public static final int VIEW_CODE = 2;
    public static final int PAUSE_CODE = 3;
    public static final int SKIP_CODE = 4;
    public static final int COMPLETE_CODE = 5;
    public static final int CLOSE_CODE = 6;
    public static final int RESUME_CODE = 7;
}
