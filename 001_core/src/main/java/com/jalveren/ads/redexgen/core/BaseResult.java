package com.jalveren.ads.redexgen.core;

// The base of a result of type T.
public abstract class BaseResult<T> {
}
