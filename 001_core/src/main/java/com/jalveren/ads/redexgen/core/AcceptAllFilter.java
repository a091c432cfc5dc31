/*
 * Filter that accepts every name, including null, without checking it.
 */
package com.jalveren.ads.redexgen.core;

public final class AcceptAllFilter implements StringFilter {

    @Override
    public final boolean accepts(String name) {
        return true;
    }

}
