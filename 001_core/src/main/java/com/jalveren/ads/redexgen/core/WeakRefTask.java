/*
 * Base task that holds its target only through a WeakReference, so get returns null once the
 * target has been collected.
 */
package com.jalveren.ads.redexgen.core;

import java.lang.ref.WeakReference;

public abstract class WeakRefTask<T> extends AdTask {
  public final WeakReference<T> reference;

  public WeakRefTask(T t) {
    this.reference = new WeakReference<>(t);
  }

  public final T get() {
    return this.reference.get();
  }
}
