package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

/**
 * API 17 variant. All behavior is inherited from ViewCompatV16Impl.
 */
@RequiresApi(value=17)
public class CompatV17Impl extends ViewCompatV16Impl {}
