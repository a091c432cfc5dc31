/*
 * Maps each AssetType ordinal to a switch case number from 1 to 3; any ordinal left unset stays 0.
 */
package com.jalveren.ads.redexgen.core;

public final class AssetTypeSwitchMap {
    public static final int[] ASSET_TYPE_CASES = new int[AssetType.values().length];

    static {
        ASSET_TYPE_CASES[AssetType.IMAGE.ordinal()] = 1;
        ASSET_TYPE_CASES[AssetType.FILE.ordinal()] = 2;
        ASSET_TYPE_CASES[AssetType.VIDEO.ordinal()] = 3;
    }
}
