package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

/**
 * API 17 variant. All behavior is inherited from ViewCompatBaseV17.
 */
@RequiresApi(value=17)
public class CompatV17Impl extends com.jalveren.ads.redexgen.core.ViewCompatBaseV17 {}
