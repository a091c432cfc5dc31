package com.jalveren.ads.redexgen.core;

/**
 * Base of Api26Compat: the view calls of Api24CompatBase, which the first commit leaves unchanged
 * from API 26 on.
 */
public abstract class Api26CompatBase extends Api24CompatBase {
}
