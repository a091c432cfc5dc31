/*
 * Holds two digests of one signing certificate, computed with the FIRST and SECOND digest types,
 * and lets them be compared, sized and written into JSON. Each digest parses the signature bytes
 * into a certificate and hashes its encoded form through HashUtil. The JSON keys come from decode,
 * which reads a byte table that the static initializer fills.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCertificateHashes implements HashableItem {

  /**
   * The static initializer fills this once, before any decode call; decode reads slices of it by
   * offset and length.
   */
  public static byte[] stringBytes;

  public final String certHashFirst;
  public final String certHashSecond;

  /**
   * Any parse or algorithm failure propagates, so an instance never exists with only one hash set.
   */
  public AppCertificateHashes(Signature certificateInfo)
      throws CertificateException, NoSuchAlgorithmException {
    this.certHashFirst =
        hashCertificate(certificateInfo, DigestType.FIRST);
    this.certHashSecond =
        hashCertificate(certificateInfo, DigestType.SECOND);
  }

  public static String hashCertificate(
      Signature certificateInfo, DigestType digestType)
      throws NoSuchAlgorithmException, CertificateException {
    ByteArrayInputStream inputStream =
        new ByteArrayInputStream(certificateInfo.toByteArray());
    CertificateFactory certificateFactory =
        CertificateFactory.getInstance(decode(2, 5, 92));
    X509Certificate x509Certificate =
        (X509Certificate) certificateFactory.generateCertificate(inputStream);
    byte[] certificateEncoding = x509Certificate.getEncoded();
    return HashUtil.hash(certificateEncoding, digestType);
  }

  /**
   * Equal only when both own hashes are non-null and match; other must be an AppCertificateHashes
   * or the cast throws.
   */
  @Override
  public final boolean isSameAs(Object other) {
    AppCertificateHashes otherCertificate =
        (AppCertificateHashes) other;
    return certHashFirst != null
            && certHashFirst.equals(otherCertificate.certHashFirst)
            && certHashSecond != null
            && certHashSecond.equals(otherCertificate.certHashSecond);
  }

  /**
   * The sum of both hash string lengths, with a null counting as zero; for example, lengths 40 and
   * 64 give 104.
   */
  @SuppressLint("BadMethodUse-java.lang.String.length")
  @Override
  public final int serializedSize() {
    int length = 0;
    if (certHashSecond != null) {
      length += certHashSecond.length();
    }
    if (certHashFirst != null) {
      length += certHashFirst.length();
    }
    return length;
  }

  /**
   * The key object must be an Integer; the entry is added to root, and root itself is returned.
   */
  @Override
  public final JSONObject addToJson(Object o, JSONObject root)
      throws JSONException {
    return appendToJson((Integer) o, root);
  }

  // Decodes a string from the byte table by shifting each byte back by the key.
  public static String decode(int offset, int length, int key) {
    // Copies bytes [offset, offset+length), then subtracts the key plus 98 from each, truncating
    // the result to a byte.
    byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
    for (int index = 0; index < bytes.length; index++) {
      bytes[index] = (byte) ((bytes[index] - key) - 98);
    }
    return new String(bytes);
  }

  private final JSONObject appendToJson(Integer id, JSONObject root)
      throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put(decode(0, 2, 114), certHashFirst);
    jsonObject.put(decode(7, 2, 42), certHashSecond);
    // The entry is nested under the decimal id, so id 2 lands at root key "2" and replaces any
    // entry already there.
    root.put(Integer.toString(id), jsonObject);
    return root;
  }

  static {
    initStringBytes();
  }

  public static void initStringBytes(){stringBytes = new byte[]{71, 5, 22, -20, -13, -18, -9, -1, -66}; }
}
