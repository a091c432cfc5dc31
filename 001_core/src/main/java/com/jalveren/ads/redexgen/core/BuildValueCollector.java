/*
 * Acts as the factory and shared parent for the device build signals. Each create method builds
 * one new signal object bound to this collector, so nothing is cached and two calls give two
 * instances. Runtime values come through the static helpers: getRuntimeSource gives the process
 * Runtime and buildResult wraps a provider's max-memory value.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

/**
 * Creates the signals of the android.os.Build fields and of the runtime.
 */
public final class BuildValueCollector extends SignalCollector {
    public BuildValueCollector(Context context, SignalConfig config) {
        super(context, config);
    }

    /**
     * Returns the process-wide Runtime whatever collector is passed in.
     */
    public static Runtime getRuntimeSource(BuildValueCollector collector) {
        return Runtime.getRuntime();
    }

    /**
     * Reads the provider's getMaxMemory and wraps it as a long-valued result through this
     * collector's longValue.
     */
    public static SignalResult buildResult(BuildValueCollector collector, RuntimePropertyProvider property) {
        return collector.longValue(property.getMaxMemory());
    }

    /**
     * Every factory below passes this collector to its signal's constructor, so each signal shares
     * this collector's context and config.
     */
    public final Signal createAbiSignal() {
        return new AbiSignal(this);
    }

    public final Signal createBaseOsSignal() {
        return new BaseOsSignal(this);
    }

    public final Signal createBoardSignal() {
        return new BoardSignal(this);
    }

    public final Signal createBootloaderSignal() {
        return new BootloaderSignal(this);
    }

    public final Signal createBrandSignal() {
        return new BrandSignal(this);
    }

    public final Signal createBuildIdSignal() {
        return new BuildIdSignal(this);
    }

    public final Signal createBuildTimeSignal() {
        return new BuildTimeSignal(this);
    }

    public final Signal createBuildTypeSignal() {
        return new BuildTypeSignal(this);
    }

    public final Signal createCodenameSignal() {
        return new CodenameSignal(this);
    }

    public final Signal createDeviceSignal() {
        return new DeviceSignal(this);
    }

    public final Signal createDisplaySignal() {
        return new DisplaySignal(this);
    }

    public final Signal createFingerprintSignal() {
        return new FingerprintSignal(this);
    }

    public final Signal createHardwareSignal() {
        return new HardwareSignal(this);
    }

    public final Signal createHostSignal() {
        return new HostSignal(this);
    }

    public final Signal createManufacturerSignal() {
        return new ManufacturerSignal(this);
    }

    public final Signal createModelSignal() {
        return new ModelSignal(this);
    }

    public final Signal createProductSignal() {
        return new ProductSignal(this);
    }

    public final Signal createRadioVersionSignal() {
        return new RadioVersionSignal(this);
    }

    public final Signal createReleaseSignal() {
        return new ReleaseSignal(this);
    }

    /**
     * The only factory here whose name points at the runtime rather than an android.os.Build
     * field.
     */
    public final Signal createRuntimePropertySignal() {
        return new RuntimePropertySignal(this);
    }

    public final Signal createSdkIntSignal() {
        return new SdkIntSignal(this);
    }

    public final Signal createSecurityPatchSignal() {
        return new SecurityPatchSignal(this);
    }

    public final Signal createSerialSignal() {
        return new SerialSignal(this);
    }

    public final Signal createTagsSignal() {
        return new TagsSignal(this);
    }

    public final Signal createUserSignal() {
        return new UserSignal(this);
    }
}
