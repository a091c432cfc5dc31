/*
 * Fetches this app's own package data once, at construction, and keeps it in final fields that
 * signal classes read through static getters. The constructor queries PackageManager four times
 * for the app's own package name: package info with permissions, then activities, services and
 * requested permissions. A lookup failure is logged and leaves that field null, which the shown
 * signals turn into UNAVAILABLE. Each factory method creates a new signal bound to this provider,
 * so every signal of one provider reads the same snapshot taken at construction.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class PackageInfoProvider extends SignalCollector {
    public final Context context;
    /**
     * Kept for signals to read; ActivityNamesSignal takes its name cap from it.
     */
    public final SignalConfig settings;

    @Nullable
    public final PackageInfo packageInfo;

    @Nullable
    public final PackageManager packageManager;

    @Nullable
    public final ActivityInfo[] activities;

    @Nullable
    public final ServiceInfo[] services;

    @Nullable
    public final String[] requestedPermissions;


    public PackageInfoProvider(Context context,
            SignalConfig settings)
    {
        super(context, settings);

        this.context = context;
        this.settings = settings;

        // All fields are assigned here before any signal can hold this provider, since signals are
        // only built from a finished instance.
        packageInfo = fetchPackageInfo(context);
        packageManager = context.getPackageManager();
        activities = fetchActivities(context);
        services = fetchServices(context);
        requestedPermissions = fetchRequestedPermissions(context);
    }

    public static Context getContext(PackageInfoProvider provider) {

        return provider.context;
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    private PackageInfo fetchPackageInfo(Context context) {

        // Only NameNotFoundException is caught; any other failure propagates out of the
        // constructor.
        try {

            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        }
        catch (PackageManager.NameNotFoundException e) {

            // Logs under TAG a message decoded from keyBytes, then returns null; all four fetch
            // methods use the same decode arguments.
            Log.e(TAG, decryptString(0, 27, 35), e);

            return null;
        }
    }

    public static PackageInfo getPackageInfo(PackageInfoProvider provider) {

        return provider.packageInfo;
    }

    public static PackageManager getPackageManager(PackageInfoProvider provider) {

        return provider.packageManager;
    }

    public static SignalConfig getSettings(PackageInfoProvider provider) {

        return provider.settings;
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    private ActivityInfo[] fetchActivities(Context context) {

        try {

            // Requests GET_ACTIVITIES; the returned activities array is itself null when the
            // package declares no activities, which signals also report as UNAVAILABLE.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        }
        catch (PackageManager.NameNotFoundException e) {

            Log.e(TAG, decryptString(0, 27, 35), e);

            return null;
        }
    }

    /**
     * Like the other static getters, returns the cached field as is, so the result may be null and
     * callers must check it.
     */
    public static ActivityInfo[] getActivities(PackageInfoProvider provider) {

        return provider.activities;
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    private ServiceInfo[] fetchServices(Context context) {

        try {

            // Requests GET_SERVICES; the services array is null when the package declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        }
        catch (PackageManager.NameNotFoundException e) {

            Log.e(TAG, decryptString(0, 27, 35), e);

            return null;
        }
    }

    public static ServiceInfo[] getServices(PackageInfoProvider provider) {

        return provider.services;
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    private String[] fetchRequestedPermissions(Context context) {

        try {

            // A separate GET_PERMISSIONS query; requestedPermissions is null when the manifest
            // requests none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        }
        catch (PackageManager.NameNotFoundException e) {

            Log.e(TAG, decryptString(0, 27, 35), e);

            return null;
        }
    }

    public static String[] getRequestedPermissions(PackageInfoProvider provider) {

        return provider.requestedPermissions;
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int key) {

        // Arrays.copyOfRange throws if offset exceeds keyBytes.length and pads with zeros when
        // offset plus length runs past the end.
        byte[] data = Arrays.copyOfRange(keyBytes, offset, offset + length);

        for (int n = 0; n < data.length; n++) {

            // Each byte is XORed with both the caller's key and this class's fixed value, so the
            // same slice decodes differently under different keys.
            data[n] = (byte) (data[n] ^ key ^ 107);
        }

        return new String(data);
    }

    public static byte[] keyBytes = null;

    static {

        initKeyBytes();
    }

    /**
     * Allocates 27 bytes, the slice length the log message reads from offset 0.
     */
    public static void initKeyBytes() {

        keyBytes = new byte[27];
    }

    /**
     * Declared after the static block but only read by instance methods, which run after class
     * initialization has set it.
     */
    public static final String TAG = PackageInfoProvider.class.getSimpleName();

    /**
     * Each factory call returns a new signal object; nothing is cached, so asking twice gives two
     * instances sharing this provider.
     */
    public final Signal activityCountSignal() {

        return new ActivityCountSignal(this);
    }

    public final Signal activityNamesSignal() {

        return new ActivityNamesSignal(this);
    }

    public final Signal activityNamesHashSignal() {

        return new ActivityNamesHashSignal(this);
    }

    public final Signal baseRevisionCodeSignal() {

        return new BaseRevisionCodeSignal(this);
    }

    public final Signal firstInstallTimeSignal() {

        return new FirstInstallTimeSignal(this);
    }

    public final Signal installerSignal() {

        return new InstallerPackageSignal(this);
    }

    public final Signal lastUpdateTimeSignal() {

        return new LastUpdateTimeSignal(this);
    }

    public final Signal packageNameSignal() {

        return new PackageNameSignal(this);
    }

    public final Signal versionCodeSignal() {

        return new VersionCodeSignal(this);
    }

    public final Signal versionNameSignal() {

        return new VersionNameSignal(this);
    }

    public final Signal canInstallPackagesSignal() {

        return new CanInstallPackagesSignal(this);
    }

    public final Signal installReasonSignal() {

        return new InstallReasonSignal(this);
    }

    public final Signal safeModeSignal() {

        return new SafeModeSignal(this);
    }

    public final Signal requestedPermissionCountSignal() {

        return new RequestedPermissionCountSignal(this);
    }

    public final Signal requestedPermissionsSignal() {

        return new RequestedPermissionsSignal(this);
    }

    public final Signal hashedPackageNamesJoinedSignal() {

        return new HashedPackageNamesJoinedSignal(this);
    }

    public final Signal serviceCountSignal() {

        return new ServiceCountSignal(this);
    }

    public final Signal sortedPackageNamesSignal() {

        return new SortedPackageNamesSignal(this);
    }

    public final Signal hashedPackageNamesSignal() {

        return new HashedPackageNamesSignal(this);
    }

}
