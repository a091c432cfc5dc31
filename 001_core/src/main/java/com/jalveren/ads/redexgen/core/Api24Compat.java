/*
 * Final subclass for API level 24 and above that adds no members to Api24CompatBase.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

@RequiresApi(24)
public final class Api24Compat extends Api24CompatBase {
}
