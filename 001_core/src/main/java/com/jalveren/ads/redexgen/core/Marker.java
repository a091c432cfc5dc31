/*
 * Declares no methods; implementing it only adds the type.
 */
package com.jalveren.ads.redexgen.core;

public interface Marker {
}
