package com.jalveren.ads.redexgen.core;

/**
 * Base of Api24Compat and Api26CompatBase: the view calls of CompatV17Impl, which the first commit
 * leaves unchanged from API 24 on.
 */
public abstract class Api24CompatBase extends CompatV17Impl {
}
