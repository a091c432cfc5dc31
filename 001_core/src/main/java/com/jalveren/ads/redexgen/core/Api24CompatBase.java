package com.jalveren.ads.redexgen.core;

/**
 * Base of Api24Compat; the first commit gives it no members.
 */
public abstract class Api24CompatBase {
}
