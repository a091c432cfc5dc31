/*
 * Gathers the app's signing certificates from the package manager and hashes each one into an
 * AppCertificateHashes, then returns them as a certificate snapshot from the source.
 */
package com.jalveren.ads.redexgen.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;

public final class CertificateHashesCollector implements Signal {

  public final AppInfoSource appSource;

  public CertificateHashesCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect()
      throws CertificateException, PackageManager.NameNotFoundException,
          NoSuchAlgorithmException {
    PackageManager packageManager =
        AppInfoSource.getContext(appSource).getPackageManager();
    // GET_SIGNATURES is needed for packageInfo.signatures to be filled; an unknown package name
    // throws NameNotFoundException.
    PackageInfo packageInfo =
        packageManager.getPackageInfo(
            AppInfoSource.getContext(appSource).getPackageName(),
            PackageManager.GET_SIGNATURES);
    Signature[] signatures = packageInfo.signatures;
    HashMap<Integer, AppCertificateHashes> certificateHashes = new HashMap<>();
    // Keys are positions in the signatures array, so two signatures give keys 0 and 1; any
    // certificate failure aborts the whole collection.
    for (int i = 0; i < signatures.length; i++) {
      Signature signature = signatures[i];
      certificateHashes.put(i, new AppCertificateHashes(signature));
    }
    return AppInfoSource.createCertificateResult(appSource, certificateHashes);
  }
}
