/*
 * Builds a reward URL from RewardData and requests a given URL in the background. buildRewardUrl
 * chooses a base URL, formatted with AdSettings' URL prefix when one is set. It copies the base
 * into a Uri.Builder and appends the user id, currency, a proxy URL and a phone id as query
 * parameters. fetch runs a UrlFetchTask on the executor with empty headers and passes results to a
 * RewardCallback built around this fetcher.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalveren.ads.AdSettings;
import com.jalveren.ads.RewardData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class RewardUrlFetcher {

    public final AdContext context;
    public final AdListener listener;
    @Nullable public final String url;
    public final LayoutCallbacks tracker;

    /**
     * Not final, so whatever executor is assigned before fetch is the one the task runs on.
     */
    public Executor executor = AdExecutors.defaultExecutor;

    public RewardUrlFetcher(
            AdContext adContext,
            AdListener listener,
            @Nullable String url,
            LayoutCallbacks tracker) {
        this.context = adContext;
        this.listener = listener;
        this.url = url;
        this.tracker = tracker;
    }

    @Nullable
    public static String buildRewardUrl(
            @Nullable RewardData rewardData,
            String serverSideProxyURL,
            String phoneId) {
        // Stays null when rewardData is null, so no URL is built.
        String fetchUrl = null;
        if (rewardData != null) {
            boolean prefixFound;
            String urlPrefix = AdSettings.getUrlPrefix();
            // An empty prefix counts as absent, and the fixed base URL is used instead.
            prefixFound = urlPrefix != null
                    && !urlPrefix.isEmpty();
            if (prefixFound) {
                fetchUrl = String.format(Locale.US,
                        decodeString(65, 63, 89), urlPrefix);
            } else {
                fetchUrl = decodeString(5, 60, 42);
            }
            // The base is split and rebuilt part by part, so appendQueryParameter encodes each new
            // value and adds it after any query the base already carries.
            Uri uri = Uri.parse(fetchUrl);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(uri.getScheme());
            builder.authority(uri.getAuthority());
            builder.path(uri.getPath());
            builder.query(uri.getQuery());
            builder.fragment(uri.getFragment());
            String userId = rewardData.getUserID();
            builder.appendQueryParameter(decodeString(134,
                    4, 40), userId);

            String currency = rewardData.getCurrency();
            builder.appendQueryParameter(decodeString(128,
                    2, 11), currency);
            builder.appendQueryParameter(decodeString(130,
                    4, 33), serverSideProxyURL);
            builder.appendQueryParameter(decodeString(0,
                    5, 65), phoneId);
            fetchUrl = builder.build().toString();
        }
        return fetchUrl;
    }

    public final void fetch() {
        // A null or empty url does nothing; no task is started.
        if(!TextUtils.isEmpty(this.url)) {
            HashMap<String, String> headers = new HashMap<String, String>();
            UrlFetchTask fetchTask = new UrlFetchTask(this.context,  headers);
            fetchTask.setCallback(new RewardCallback(this));
            fetchTask.executeOnExecutor(this.executor, new String[]{this.url});
        }
    }

    /**
     * Slices the table the same way but XORs each byte with key and 35; the largest slice ends at
     * 138, the full table size.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] source = encodedStrings;
        byte[] bytes = Arrays.copyOfRange(source, offset, offset + length);
        int index = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = index < bytes.length ? 3 : 4;
                    break;
                case 3:
                    byte b = bytes[index];
                    byte temp = (byte) (b ^ key ^ 35);
                    bytes[index] = temp;
                    index++;
                    state = 2;
                    break;
                case 4:
                    return new String(bytes);
                default:
            }
        }
    }

    /**
     * Allocated once by the static block with 138 bytes.
     */
    public static byte[] encodedStrings;
    public static void initEncodedStrings() {
        byte[] bytes = new byte[138];
        encodedStrings = bytes;
    }

    static {
        initEncodedStrings();
    }

    /**
     * Static accessors that return a given fetcher's tracker and listener.
     */
    public static LayoutCallbacks getTracker(RewardUrlFetcher fetcher) {
        return fetcher.tracker;
    }

    public static AdListener getListener(RewardUrlFetcher fetcher) {
        return fetcher.listener;
    }
}
