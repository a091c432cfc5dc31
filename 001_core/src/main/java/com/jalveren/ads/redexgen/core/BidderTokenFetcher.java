/*
 * Builds and posts a bidder-token request, then stores the server's per-key codes for later
 * lookup. fetchBidderToken gets a token from the dynamically loaded provider and skips the request
 * when the active network is absent or not connecting. Otherwise it puts the token, an optional
 * string list from the bundle and the current signals into a nested JSON body, and posts that body
 * as one form parameter. On HTTP 200 with a non-empty body it saves an optional config string
 * through SdkSettings and merges the returned key-to-number map into serverCodes. getMappedCode
 * later reads that shared map under its lock and translates each number through codeMapping.
 */
package com.jalveren.ads.redexgen.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.jalveren.ads.internal.api.BuildConfigApi;
import com.jalveren.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.jalveren.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BidderTokenFetcher {
  /**
   * Shared between the fetch and getMappedCode; every read and write locks on the map itself,
   * since HashMap is not thread-safe.
   */
  public static final Map<String, Integer> serverCodes;
  /**
   * Translates server numbers into local codes, e.g. 19 to 1 and 61 to 5; filled once in the
   * static block and only read afterwards.
   */
  public static final SparseIntArray codeMapping;
  public static byte[] encodedStrings;

  static {
    // Runs first so the decode table exists before any static method reads it.
    initStrings();
    serverCodes = new HashMap();
    codeMapping = new SparseIntArray();
    codeMapping.put(19, 1);
    codeMapping.put(18, 2);
    codeMapping.put(20, 4);
    codeMapping.put(36, 6);
    codeMapping.put(40, 3);
    codeMapping.put(61, 5);
  }

  // Maps the server code stored for the key; 0 when none is stored.
  public static Integer getMappedCode(String key) {
    Integer code;
    synchronized (serverCodes) {
      code = serverCodes.get(key);
    }
    if (code != null) {
      // SparseIntArray.get returns 0 for a number with no entry, so a stored 7 also gives 0, the
      // same as a missing key.
      return codeMapping.get(code.intValue());
    }
    return 0;
  }

  // Decodes a string from the encoded table.
  public static String decode(int i, int i2, int i3) {
    // Works on a copy of bytes i to i + i2, so the shared table is never changed.
    byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
    for (int i4 = 0; i4 < copyOfRange.length; i4++) {
      // Each byte is XORed with both the per-call key i3 and the constant 57; new String then uses
      // the platform default charset.
      copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3 ^ 57);
    }
    return new String(copyOfRange);
  }

  /**
   * Copies every signal from a fresh caching signal source into the given object as string pairs;
   * a key already present is overwritten.
   */
  public static void appendSignals(AdContext adContext, JSONObject jSONObject) throws JSONException {
    for (Map.Entry<String, String> entry : SignalManager.getInstance().createSignalSource(adContext, true).getSignals().entrySet()) {
      jSONObject.put(entry.getKey(), entry.getValue());
    }
  }

  public static void fetchBidderToken(AdContext adContext, MultithreadedBundleWrapper multithreadedBundleWrapper) throws JSONException {
    // Fetched before the connectivity check, so the provider is called even when no request
    // follows.
    String bidderToken = DynamicLoaderFactory.makeLoader(adContext).createBidderTokenProviderApi().getBidderToken(adContext);
    ConnectivityManager connectivityManager = (ConnectivityManager) adContext.getSystemService(decode(94, 12, 35));
    // A null ConnectivityManager skips the check and the request still goes out; only an absent or
    // idle network stops it, logging in debug builds only.
    if (connectivityManager != null) {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
        if (BuildConfigApi.isDebug()) {
          Log.e(decode(56, 17, 17), decode(14, 42, 61));
          return;
        }
        return;
      }
    }
    AdHttpClient normalFailoverClient = HttpClientFactory.create(adContext);
    JSONObject jSONObject = new JSONObject();
    JSONObject jSONObject2 = new JSONObject();
    jSONObject2.put(decode(133, 12, 91), bidderToken);
    // The list is optional: a null bundle or a missing list leaves that field out.
    ArrayList<String> stringArrayList = multithreadedBundleWrapper == null ? null : multithreadedBundleWrapper.getStringArrayList(decode(0, 14, 45));
    if (stringArrayList != null) {
      JSONArray jSONArray = new JSONArray();
      for (String str : stringArrayList) {
        jSONArray.put(str);
      }
      jSONObject2.put(decode(113, 13, 72), jSONArray);
    }
    // Signals go into the same inner object as the token, so a signal whose key matches the token
    // or list key replaces it.
    appendSignals(adContext, jSONObject2);
    JSONObject jSONObject3 = new JSONObject();
    // These two keys are the same ones read back from the response below, and both entries get the
    // same value.
    jSONObject3.put(decode(77, 17, 28), decode(73, 4, 87));
    jSONObject3.put(decode(152, 14, 100), decode(73, 4, 87));
    jSONObject.put(decode(166, 7, 33), jSONObject2);
    jSONObject.put(decode(106, 7, 17), jSONObject3);
    PostParams postParams = new PostParams();
    String requestBody = jSONObject.toString();
    // The whole JSON document travels as a single form parameter rather than as a raw JSON body.
    postParams.put(decode(126, 7, 87), requestBody);
    AdHttpResponse response = normalFailoverClient.post(EndpointProvider.getBidderTokenUrl(adContext), postParams.build());
    // A null response, any non-200 status or an empty body leaves serverCodes and the settings
    // unchanged.
    if (response != null && response.getResponseCode() == 200) {
      String body = response.getBodyAsString();
      if (!TextUtils.isEmpty(body)) {
        JSONObject jSONObject5 = new JSONObject(body).optJSONObject(decode(145, 7, 92));
        JSONObject optJSONObject = jSONObject5.optJSONObject(decode(77, 17, 28));
        String optString = jSONObject5.optString(decode(152, 14, 100));
        if (!TextUtils.isEmpty(optString)) {
          SdkSettings.get(adContext).saveConfigValue(optString);
        }
        HashMap hashMap = new HashMap();
        // Values arrive as strings and are parsed to ints; a non-numeric value throws
        // NumberFormatException out of this method before the shared map is touched.
        Iterator<String> keys = optJSONObject.keys();
        while (keys.hasNext()) {
          String next = keys.next();
          hashMap.put(next, Integer.parseInt(optJSONObject.getString(next)));
        }
        // Collected locally first so the lock is held only for one putAll; existing keys are
        // overwritten, other keys kept.
        synchronized (serverCodes) {
          serverCodes.putAll(hashMap);
        }
      }
    }
  }

  public static void initStrings() {
    // The slices passed to decode tile this table from 0 to 173 without gaps, the last being 166
    // plus 7.
    encodedStrings = new byte[173];
  }
}
