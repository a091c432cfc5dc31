package com.jalveren.ads.redexgen.core;

/**
 * A record queue's failure: the queue is closed, a batch is committed out of order, or its files fail.
 */
public final class QueueException extends Exception {
    public QueueException(String message) {
        super(message);
    }

    public QueueException(String message, Throwable cause) {
        super(message, cause);
    }
}
