/*
 * Classifies the device as SAFE, UNSAFE or CHECK_FAILED from three probes: whether one fixed path
 * exists, whether Build.TAGS contains a substring, and whether a named file sits in any directory
 * of an environment variable's search path. It also builds a string of digests of the public keys
 * of the app's signing certificates, hex-encoded through FileDigestUtil.toHexString. Every literal
 * these methods use, including the path, tag, variable name, separator, digest algorithm,
 * certificate type and log text, comes from decodeString, which slices the shared encodedData
 * array. The static initializer fills that array before any static method here can run.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

public final class DeviceIntegrityChecker {

   public static final String TAG = DeviceIntegrityChecker.class.getSimpleName();

   /**
    * The probes short-circuit in order, so the first one that returns true decides UNSAFE and the
    * later ones are skipped. Any Throwable from a probe gives CHECK_FAILED. For example, when the
    * environment variable is unset, getenv returns null and split throws.
    */
   public static DeviceSafetyState getIntegrityState() {
      try {
         if (hasSuperUserApk() || hasTestKeys() || hasFileNamed(decodeString(35, 2, 18))) {
            return DeviceSafetyState.UNSAFE;
         }
         return DeviceSafetyState.SAFE;
      } catch (Throwable e) {
         if (BuildConfigApi.isDebug()) {
            Log.e(TAG, decodeString(47, 19, 109), e);
         }
         return DeviceSafetyState.CHECK_FAILED;
      }
   }

   /**
    * Computes hashes of the public keys of the application's signing certificates.
    * If a certificate changes, the computed value changes.
    *
    * @param context The application context.
    * @return the joined hashes, or null if they could not be computed.
    */
   @Nullable
   public static String getSignatureHashOrNull(Context context) {
      // Any Exception from computeSignatureHash, including a missing package, unknown algorithm or
      // unparsable certificate, is reported as null rather than thrown.
      try {
         return computeSignatureHash(context);
      } catch (Exception e) {
         return null;
      }
   }

   @SuppressLint("PackageManagerGetSignatures")
   public static String computeSignatureHash(Context context) throws
           PackageManager.NameNotFoundException, NoSuchAlgorithmException, CertificateException {
      // Signatures are processed in the order the PackageManager returns them, and each
      // contributes its hex digest followed by a separator, so two signatures give "h1 sep h2 sep"
      // with a trailing separator.
      StringBuilder sb = new StringBuilder();
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
              context.getPackageName(),
              PackageManager.GET_SIGNATURES);
      for (Signature signature : packageInfo.signatures) {
         // A fresh MessageDigest is created for each signature, so state from one key's digest
         // never carries into the next.
         MessageDigest digest = MessageDigest.getInstance(decodeString(25, 4, 81));
         byte[] digestedBytes = digest.digest(extractPublicKey(signature).getEncoded());
         sb.append(FileDigestUtil.toHexString(digestedBytes));
         sb.append(decodeString(29, 1, 104));
      }
      return sb.toString();
   }

   public static PublicKey extractPublicKey(Signature signature) throws CertificateException {
      // The signature bytes are parsed as a certificate of the decoded type, and only its public
      // key is kept, so the digest depends on the key rather than on the whole certificate.
      CertificateFactory cf = CertificateFactory.getInstance(decodeString(30, 5, 29));
      InputStream in = new ByteArrayInputStream(signature.toByteArray());
      Certificate cert = cf.generateCertificate(in);
      return cert.getPublicKey();
   }

   public static boolean hasTestKeys() {
      String buildTags = Build.TAGS;
      // Build.TAGS is checked for null first, so a build with no tags counts as not matching
      // instead of throwing.
      return buildTags != null && buildTags.contains(decodeString(37, 9, 72));
   }

   public static boolean hasSuperUserApk() {
      // Either a file or a directory at the decoded path makes this true.
      File file = new File(decodeString(0, 25, 49));
      return file.exists();
   }

   /**
    * Looks for a file with the given name in the directories of the search path.
    *
    * @param fileName file name to check.
    */
   public static boolean hasFileNamed(String fileName) {
      // Each element of the path list is listed only if it exists and is a directory. A null
      // listing from an unreadable folder is skipped, and the first exact, case-sensitive name
      // match returns true.
      String path = System.getenv(decodeString(66, 4, 96));
      for (String pathElement : path.split(decodeString(46, 1, 9))) {
         File folder = new File(pathElement);
         if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
               for (File file : files) {
                  if (file.getName().equals(fileName)) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Copies length bytes from start and subtracts key + 62 from each, wrapping within the signed
    * byte range. For key 35, each byte is lowered by 97. The bytes are then turned into a String
    * with the platform default charset.
    */
   public static String decodeString(int start, int length, int key) {
      byte[] newArray = Arrays.copyOfRange(encodedData, start, start + length);
      for (int i = 0; i < newArray.length; i++) {
         newArray[i] -= (key + 62);
      }
      return new String(newArray);
   }

   /**
    * Public and non-final, so reassigning it changes what every later decodeString call returns.
    */
   public static byte[] encodedData;

   public static void initEncodedData() {
      DeviceIntegrityChecker.encodedData = new byte[] { -98, -30, -24, -30, -29, -44, -36, -98, -48, -33, -33, -98, -62, -28, -33, -44, -31, -28, -30, -44, -31, -99, -48, -33, -38, -30, -41, -48, -64, -31, -77, -119, -112, -117, -108, -61, -59, -6, -21, -7, -6, -77, -15, -21, -1, -7, -127, -3, 26, 26, 31, 16, 15, -53, 14, 19, 16, 14, 22, -53, 17, 12, 20, 23, 16, 15, -18, -33, -14, -26 };
   }

   static {
      DeviceIntegrityChecker.initEncodedData();
   }
}
