/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.jalveren.ads.redexgen.core;

public interface Marker2 {
}
