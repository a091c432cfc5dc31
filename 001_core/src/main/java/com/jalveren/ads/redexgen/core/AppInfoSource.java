/*
 * Wraps an app Context and a SignalConfig, captures the ApplicationInfo once and opens a
 * SignalStore named and keyed by the config. Each create method builds a new collector bound to
 * this instance. Those collectors read the captured state through the static accessors and wrap
 * raw values with the source's value helpers. Certificate hashes come back through
 * createCertificateResult, which timestamps them into a snapshot.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.jalveren.ads.internal.botdetection.signals.library.nativesignals.AppInfoSignalCollector;

import java.util.HashMap;

public final class AppInfoSource extends SignalCollector {

  public final ApplicationInfo appInfo;
  public final Context context;
  public final SignalStore store;
  public final SignalConfig config;

  /**
   * appInfo is read here once, so collectors using getAppInfo see this capture rather than
   * querying the context again.
   */
  public AppInfoSource(Context context, SignalConfig config) {
    super(context, config);
    this.appInfo = context.getApplicationInfo();
    this.context = context;
    this.config = config;
    // Runs after config is assigned, because the store name and key are read from it.
    store = SignalStore.create(
        this.context, this.config.getStoreName(), this.config.getStoreKey());
  }

  /**
   * Timestamps with SystemClock.elapsedRealtime, milliseconds since boot including sleep, and tags
   * the snapshot with this collector's name and the DEFAULT attribute type.
   */
  @SuppressLint("Nullable Dereference")
  private SignalResult createResult(
      HashMap<Integer, AppCertificateHashes> certificateHashes) {
    // The snapshot expects the collector's certificate hash type.
    HashMap<Integer, AppInfoSignalCollector.AppCertificateHashes> collectorHashes =
        (HashMap<Integer, AppInfoSignalCollector.AppCertificateHashes>) (HashMap) certificateHashes;
    return new SignalSnapshot<>(
        SystemClock.elapsedRealtime(),
        getCollectorName(),
        collectorHashes,
        AttributeType.DEFAULT);
  }

  /**
   * A static bridge that lets collectors in this package reach the private createResult; the raw
   * HashMap is expected to hold AppCertificateHashes values keyed by index.
   */
  public static SignalResult createCertificateResult(
      AppInfoSource source, HashMap certificateHashes) {
    return source.createResult(certificateHashes);
  }

  /**
   * These static accessors give the collectors the fields captured at construction.
   */
  public static SignalConfig getConfig(AppInfoSource source) {
    return source.config;
  }

  public static Context getContext(AppInfoSource source) {
    return source.context;
  }

  public static ApplicationInfo getAppInfo(AppInfoSource source) {
    return source.appInfo;
  }

  public static SignalStore getStore(AppInfoSource source) {
    return source.store;
  }

  /**
   * Each factory returns a fresh signal sharing this source; nothing is cached, so repeated calls
   * build separate instances.
   */
  public final Signal createPrimaryStringProbe()          { return new PrimaryStringProbe(this); }
  public final Signal createSecondaryStringProbe()          { return new SecondaryStringProbe(this); }
  public final Signal createTertiaryStringProbe()         { return new TertiaryStringProbe(this); }
  public final Signal createTaskAffinityProbe()          {   return new TaskAffinityProbe(this); }
  public final Signal createConditionalStringProbe()        {  return new ConditionalStringProbe(this); }
  public final Signal createCategoryProbe()        { return new CategoryProbe(this); }
  public final Signal createThemeProbe()                    { return new ThemeProbe(this); }
  public final Signal createCertificateHashesCollector() { return new CertificateHashesCollector(this); }
  public final Signal createInstallerSourceCollector() {
    return new InstallerSourceCollector(this);
  }
  public final Signal createApkSizeCollector() {
    return new ApkSizeCollector(this);
  }
  public final Signal createDataDirCollector() {
    return new DataDirCollector(this);
  }
  public final Signal createPublicSourceDirCollector() {
    return new PublicSourceDirCollector(this);
  }
  public final Signal createSourceDirCollector() {
    return new SourceDirCollector(this);
  }
  public final Signal createMinSdkCollector() {
    return new MinSdkCollector(this);
  }
  public final Signal createTargetSdkCollector() {
    return new TargetSdkCollector(this);
  }
  public final Signal createNativeLibraryDirCollector() {
    return new NativeLibraryDirCollector(this);
  }
  public final Signal createDeviceProtectedDirCollector() {
    return
        new DeviceProtectedDirCollector(this);
  }
  public final Signal createProcessNameCollector() {
    return new ProcessNameCollector(this);
  }
  public final Signal createApplicationFlagsCollector() {
    return new ApplicationFlagsCollector(this);
  }
}
