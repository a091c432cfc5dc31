/*
 * Keeps the current set of prefetch assets parsed from the PREFETCH_ASSETS tracker config and
 * notifies listeners when that set changes. The constructor subscribes to the store and then
 * refreshes once. After that, each store change calls refreshAssets, which parses the config again
 * and swaps in the new set only if parsing succeeded and the result differs. The set is guarded by
 * the object's lock, and getAssets hands out a copy, so callers never see a later swap.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefetchManager implements AdAdapterParams {
    public static byte[] encodedStrings;
    public Set<Asset> assets;
    public final List<AdCloseListenerBase> listeners;
    public final TrackerSettings store;

    static {
        initEncodedStrings();
    }

    @Nullable
    public static Set<Asset> parseAssets(JSONObject json) {
        Set<Asset> assets = new HashSet<Asset>();
        JSONArray jsonAssets = json.optJSONArray(decodeString(0, 6, 46));
        if (jsonAssets == null) {
            return null;
        }
        for (int i = 0; i < jsonAssets.length(); i++) {
            JSONObject jsonAsset = jsonAssets.optJSONObject(i);
            if (jsonAsset == null) {
                return null;
            }
            PrefetchAsset asset = PrefetchAsset.fromJson(jsonAsset);
            if (asset == null) {
                return null;
            }
            assets.add(asset);
        }
        return assets;
    }

    public static void onStoreChanged(PrefetchManager manager) {
        manager.refreshAssets();
    }

    private synchronized void refreshAssets() {
        // Until the store has loaded, the current set is kept unchanged and listeners are not
        // called.
        if (!this.store.isLoaded()) {
            return;
        }
        JSONObject json = this.store.getConfig();
        Set<Asset> newAssets = parseAssets(json);
        // HashSet.equals(null) is false, so the null check is what keeps a failed parse from
        // replacing the set with null; a parsed empty set still replaces a non-empty one.
        if (!this.assets.equals(newAssets) && newAssets != null) {
            this.assets = newAssets;
            // Listeners run while this object's lock is held, after the new set is already in
            // place.
            for (AdCloseListenerBase listener : this.listeners) {
                listener.onAssetsChanged();
            }
        }
        for (Asset asset : this.assets) {
            String.format(Locale.US, decodeString(6, 8, 15), new Object[]{asset.getType(), asset.getUrl()});
        }
    }

    public PrefetchManager(TrackerConfig trackerConfig)
    {
        Set<Asset> initialAssets = new HashSet<Asset>();
        this.assets = initialAssets;
        this.listeners = new ArrayList<AdCloseListenerBase>();
        // The config store comes from the tracker config under PREFETCH_ASSETS, and its change
        // notifications reach onStoreChanged through PrefetchManagerListener.
        this.store = trackerConfig.getTracker(TrackerTypes.PREFETCH_ASSETS);
        this.store.addListener(new PrefetchManagerListener(this));
        // Initial load; if the store is not yet loaded, assets stays empty until a change
        // notification arrives.
        refreshAssets();
    }

    @Override
    public final synchronized Set<Asset> getAssets() {
        // Returns a copy, so callers may iterate or change it without touching the manager's set
        // or holding its lock.
        return new HashSet<Asset>(this.assets);
    }

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x69);
        }
        return new String(bytes);
    }

    @Override
    public final void addListener(AdCloseListenerBase adCloseListenerBase) {
        this.listeners.add(adCloseListenerBase);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[14];
    }
}
