/*
 * Queues downloads into the cache for the assets listed by an AdAdapterParams. The constructor
 * registers an AdCloseListener with the asset source and then loads at once. loadAssets sends each
 * asset, by type, to an image, cached or streaming request on one shared AdCacheRequest, then
 * starts that downloader with a NoOpLoadListener. reloadAssets lets other classes run the same
 * pass again.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.Locale;

public final class PrefetchController implements AdAdapter {
    public static byte[] encodedStrings;
    public static final String TAG;
    public final AdAdapterParams assetManager;
    public final AdCacheRequest downloader;

    // Decodes a string from the encoded table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 37);
        }
        return new String(bytes);
    }

    static {
        initEncodedStrings();
        TAG = PrefetchController.class.getSimpleName();
    }

    public PrefetchController(AdAdapterParams assetManager, AdContext adContext)
    {
        this.assetManager = assetManager;
        this.assetManager.addListener(new AdCloseListener(this));
        this.downloader = new AdCacheRequest(adContext);
        loadAssets();
    }

    private void loadAssets() {
        String.format(Locale.US, decodeString(63, 20, 22), new Object[]{Integer.valueOf(this.assetManager.getAssets().size())});
        for (Asset asset : this.assetManager.getAssets()) {
                // AssetTypeSwitchMap turns the type's ordinal into case 1, 2 or 3, which pick
                // image, cached or streaming loading; any other value matches no case and the
                // asset is skipped.
                switch (AssetTypeSwitchMap.ASSET_TYPE_CASES
                    [asset.getType().ordinal()]) {
                case 1:
                    loadImage(asset.getUrl());
                    break;
                case 2:
                    loadCachedAsset(asset.getUrl());
                    break;
                case 3:
                    loadStreamingAsset(asset.getUrl());
            }
        }

        // start is called only after every request is queued, so one pass covers all assets, and
        // it still runs when the asset list is empty.
        this.downloader.start(new NoOpLoadListener(this),
            new CacheListener(decodeString(7, 36, 76), decodeString(0, 7, 9)));
    }

    /**
     * Static entry point used from outside to repeat the whole load pass on the given controller.
     */
    public static void reloadAssets(PrefetchController controller) {
        controller.loadAssets();
    }

    private void loadImage(String imageUrl) {
        String.format(Locale.US, decodeString(91, 20, 67), new Object[] {imageUrl});
        AdRequestInfo imageRequest = new AdRequestInfo(
            imageUrl, -1, -1, decodeString(7, 36, 76), decodeString(0, 7, 9));
        // All three request kinds carry this same tag and the same two decoded strings that are
        // given to the CacheListener in loadAssets.
        imageRequest.tag = decodeString(83, 8, 6);
        this.downloader.addImage(imageRequest);
    }

    private void loadStreamingAsset(String streamingUrl) {
        String.format(Locale.US, decodeString(111, 21, 106), new Object[]{streamingUrl});
        CacheEntryRequest cacheEntryRequest =
            new CacheEntryRequest(streamingUrl, decodeString(7, 36, 76), decodeString(0, 7, 9));
        // A streaming entry goes to addVideo, while the otherwise identical cached entry below
        // sets streaming false and goes to addAsset.
        cacheEntryRequest.streaming = true;
        cacheEntryRequest.tag = decodeString(83, 8, 6);
        this.downloader.addVideo(cacheEntryRequest);
    }

    private void loadCachedAsset(String cachedUrl) {
        String.format(Locale.US, decodeString(43, 20, 23), new Object[] {cachedUrl});
        CacheEntryRequest cacheEntryRequest =
            new CacheEntryRequest(cachedUrl, decodeString(7, 36, 76), decodeString(0, 7, 9));
        cacheEntryRequest.streaming = false;
        cacheEntryRequest.tag = decodeString(83, 8, 6);
        this.downloader.addAsset(cacheEntryRequest);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[132];
    }

}
