/*
 * Turns a full-screen ad's assets JSON into cache requests. The constructor checks that the JSON
 * has its three required keys, then parses required and optional image, video and named-file
 * entries into six lists. load queues each entry on the AdCacheRequest, required ones before
 * optional ones, and then starts the queue with a load task and a cache listener for the placement
 * and session. The validity flag and the parsed lists are shared between the two steps, so load
 * gets past its check only on a task whose constructor parsed all six lists.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdAssetCacheTask {
    public List<FileAsset> optionalStringEntries;
    public AdCacheRequest requestQueue;
    public AdLifecycleListener callback;
    public FullscreenAdData adData;
    public String sessionId;
    public boolean valid;
    public List<FileAsset> stringEntries;
    public List<IntPairEntry> optionalIntPairEntries;
    public String placementId;
    public List<IntPairEntry> intPairEntries;
    public List<TimedEntry> optionalTimedEntries;
    public List<TimedEntry> timedEntries;

    public AdAssetCacheTask(final AdLifecycleListener adLifecycleListener, final FullscreenAdData adData, final String sessionId, final AdCacheRequest requestQueue) {
        this.adData = adData;
        // A null adData gives false here, because valid is still false. The task then stays
        // invalid with every other field null, and callback is never set.
        if (!this.isValid()) {
            this.valid = false;
            return;
        }
        this.valid = true;
        final JSONObject rootObject = this.adData.getAssetsJson();
        this.callback = adLifecycleListener;
        try {
            // The first parser to throw IllegalStateException skips the lists after it, so a
            // partly parsed task never gets past load's check.
            this.intPairEntries = AdJsonParser.getRequiredIntPairEntries(rootObject);
            this.timedEntries = AdJsonParser.getRequiredTimedEntries(rootObject);
            this.stringEntries = AdJsonParser.getRequiredStringEntries(rootObject);
            this.optionalIntPairEntries = AdJsonParser.getOptionalIntPairEntries(rootObject);
            this.optionalTimedEntries = AdJsonParser.getOptionalTimedEntries(rootObject);
            this.optionalStringEntries = AdJsonParser.getOptionalStringEntries(rootObject);
        } catch (final IllegalStateException ex) {
            // Construction still continues after onAdHidden, with the ad no longer valid (adData is
            // dropped so that isValid doesn't recheck it): load throws rather than reading the lists
            // that stay null.
            this.valid = false;
            this.adData = null;
            this.callback.onAdHidden();
        }
        // This reads the parameter, not the field, because the catch above may have cleared the
        // field.
        this.placementId = adData.getPlacementId();
        this.sessionId = sessionId;
        this.requestQueue = requestQueue;
    }

    private void queueRequiredEntries() {
        for (final IntPairEntry intPairEntry : this.intPairEntries) {
            this.requestQueue.addImage(new AdRequestInfo(intPairEntry.getUrl(), intPairEntry.getHeight(), intPairEntry.getWidth(), this.placementId, this.sessionId));
        }
        for (final TimedEntry timedEntry : this.timedEntries) {
            // Required videos carry their entry's time, while the optional videos below are queued
            // without one.
            this.requestQueue.addVideo(new CacheEntryRequest(timedEntry.getUrl(), this.placementId, this.sessionId, timedEntry.getTime()));
        }
        for (final FileAsset stringEntry : this.stringEntries) {
            final CacheEntryRequest cacheEntryRequest = new CacheEntryRequest(stringEntry.getUrl(), this.placementId, this.sessionId);
            // hasAssetName is true only when the name differs from the decoded default, and the
            // name is stored either way.
            cacheEntryRequest.hasAssetName = !stringEntry.getName().equals(decodeString(22, 0, 56));
            cacheEntryRequest.assetName = stringEntry.getName();
            this.requestQueue.addAsset(cacheEntryRequest);
        }
    }

    private void queueOptionalEntries() {
        for (final IntPairEntry intPairEntry : this.optionalIntPairEntries) {
            this.requestQueue.addOptionalImage(new AdRequestInfo(intPairEntry.getUrl(), intPairEntry.getHeight(), intPairEntry.getWidth(), this.placementId, this.sessionId));
        }
        // Each optional list is read without a null check, so this relies on the constructor
        // having filled it.
        for (final TimedEntry timedEntry : this.optionalTimedEntries) {
            this.requestQueue.addOptionalVideo(new CacheEntryRequest(timedEntry.getUrl(), this.placementId, this.sessionId));
        }
        for (final FileAsset stringEntry : this.optionalStringEntries) {
            final CacheEntryRequest cacheEntryRequest = new CacheEntryRequest(stringEntry.getUrl(), this.placementId, this.sessionId);
            cacheEntryRequest.hasAssetName = !stringEntry.getName().equals(decodeString(22, 0, 56));
            cacheEntryRequest.assetName = stringEntry.getName();
            this.requestQueue.addOptionalAsset(cacheEntryRequest);
        }
    }

    private void queueResourceLoad() {
        // Start comes after both queueing passes, so the queue already holds every request when it
        // is handed its load task.
        this.requestQueue.start(new AdLoadTask(this), new CacheListener(this.placementId, this.sessionId));
    }

    private boolean hasKey(final String key) {
        // This is false once the constructor has dropped adData after a parse failure.
        return this.adData != null && this.adData.getAssetsJson().has(key);
    }

    public final boolean isValid() {
        if (this.adData == null) {
            return this.valid;
        }
        final JSONObject jsonObject = this.adData.getAssetsJson();
        // Once the flag is set, the keys are not checked again.
        if (this.valid) {
            return true;
        }
        // Valid only once all three required keys are present.
        return jsonObject != null
                && this.hasKey(decodeString(0, 22, 75))
                && this.hasKey(decodeString(22, 22, 19))
                && this.hasKey(decodeString(89, 21, 93));
    }

    public final void load() {
        if (!this.isValid()) {
            throw new IllegalStateException(decodeString(44, 45, 64));
        }
        // This call throws if the lists are null, which the isValid check above rules out.
        this.queueRequiredEntries();
        this.queueOptionalEntries();
        this.queueResourceLoad();
    }

    public static AdLifecycleListener getCallback(final AdAssetCacheTask adLoadTask2) {
        // This is null for a task that was invalid from the start, since callback is assigned only
        // after the validity check.
        return adLoadTask2.callback;
    }

    // Each stored byte is shifted by the seed plus 30.
    public static String decodeString(final int offset, final int length, final int seed) {
        // copyOfRange pads with zero bytes when offset plus length runs past the table.
        final byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // The subtraction is cut to a byte, so it wraps: for example, a stored -100 with seed
            // 50 gives -180, which becomes 76.
            bytes[i] = (byte) (bytes[i] - seed - 30);
        }
        return new String(bytes);
    }

    public static byte[] encodedStrings;

    public static void initStringTable() {
        encodedStrings = new byte[]{-52, -54, -52, -47, -50, -56, -42, -54, -41, -51, -54, -35, -40, -37, -30, -56, -46, -42, -54, -48, -50, -36, -108, -110, -108, -103, -106, -112, -98, -110, -97, -107, -110, -91, -96, -93, -86, -112, -89, -102, -107, -106, -96, -92, -89, -52, -44, -65, -54, -57, -62, 126, -95, -65, -63, -58, -61, -90, -61, -54, -50, -61, -48, 126, -57, -47, 126, -46, -48, -41, -57, -52, -59, 126, -46, -51, 126, -63, -65, -63, -58, -61, 126, -65, -47, -47, -61, -46, -47, -34, -36, -34, -29, -32, -38, -24, -36, -23, -33, -36, -17, -22, -19, -12, -38, -31, -28, -25, -32, -18};
    }

    static {
        // The table is filled when the class initializes, before any constructor calls isValid,
        // which reads it through decodeString.
        initStringTable();
    }
}
