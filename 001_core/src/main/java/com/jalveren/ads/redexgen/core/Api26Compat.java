/*
 * Final subclass for API level 26 and above that adds no members to Api26CompatBase.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;

@RequiresApi(26)
public final class Api26Compat extends Api26CompatBase {
}
