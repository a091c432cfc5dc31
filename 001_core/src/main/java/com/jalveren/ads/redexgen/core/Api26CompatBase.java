package com.jalveren.ads.redexgen.core;

/**
 * Base of Api26Compat; the first commit gives it no members.
 */
public abstract class Api26CompatBase {
}
