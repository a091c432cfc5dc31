package com.jalveren.ads.redexgen.core;

// The answer of a background store operation: its result, or a code and a message when it failed.
public abstract class ResultCallback<T> {
    public void onSuccess(T result) {
    }

    public void onFailure(int code, String message) {
    }
}
