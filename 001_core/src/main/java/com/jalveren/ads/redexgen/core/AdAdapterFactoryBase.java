/*
 * Abstract factory that builds an AdAdapter from params and an AdContext; create() always returns
 * a new AdAdapterFactory.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AdAdapterFactoryBase {
  public abstract AdAdapter createAdapter(AdAdapterParams params, AdContext adContext);

  public static AdAdapterFactoryBase create() {
    return new AdAdapterFactory();
  }
}
