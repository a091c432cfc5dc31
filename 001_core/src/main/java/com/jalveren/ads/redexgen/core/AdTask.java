/*
 * An abstract Runnable base that adds no members of its own.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AdTask implements Runnable {
}
