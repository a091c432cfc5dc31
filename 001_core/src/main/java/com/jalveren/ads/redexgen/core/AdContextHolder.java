/*
 * Lets an object hand out its AdContext.
 */
package com.jalveren.ads.redexgen.core;

public interface AdContextHolder {
    AdContext getAdContext();
}
