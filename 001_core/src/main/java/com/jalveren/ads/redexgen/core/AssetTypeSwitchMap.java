package com.jalveren.ads.redexgen.core;

public final class AssetTypeSwitchMap {
    public static final int[] $SwitchMap$com$fakebook$ads$redexgen$core$AssetType = new int[AssetType.values().length];

    static {
        $SwitchMap$com$fakebook$ads$redexgen$core$AssetType[AssetType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$fakebook$ads$redexgen$core$AssetType[AssetType.FILE.ordinal()] = 2;
        $SwitchMap$com$fakebook$ads$redexgen$core$AssetType[AssetType.VIDEO.ordinal()] = 3;
    }
}
