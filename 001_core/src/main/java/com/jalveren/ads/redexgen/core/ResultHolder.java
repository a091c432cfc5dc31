/*
 * An abstract generic type that adds nothing to BaseResult.
 */
package com.jalveren.ads.redexgen.core;

public abstract class ResultHolder<T> extends BaseResult<T> {
}
