/*
 * Keeps the most recent items up to a fixed capacity: offerItem evicts the oldest entry when the
 * queue is full, so it acts as a sliding window that peekHead, peekTail and snapshot read
 * oldest-first. Every method is synchronized on the queue, which keeps the full check and eviction
 * in offerItem atomic with the insert.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.Nullable;

public final class BoundedQueue<T> {
    public final int capacity;
    public final LinkedBlockingDeque<T> items;
    public BoundedQueue(final int capacity) {
        super();
        // LinkedBlockingDeque rejects a capacity below 1 with IllegalArgumentException.
        this.items = new LinkedBlockingDeque<T>(capacity);
        this.capacity = capacity;
    }
    
    public final synchronized int remainingCapacity() {
        return this.items.remainingCapacity();
    }
    
    @Nullable
    public final synchronized T peekHead() {
        T peekFirst;
        if (!this.items.isEmpty()) {
            peekFirst = this.items.peekFirst();
        }
        else {
            peekFirst = null;
        }
        return peekFirst;
    }
    
    @Nullable
    public final synchronized T peekTail() {
        T peekLast;
        if (!this.items.isEmpty()) {
            peekLast = this.items.peekLast();
        }
        else {
            peekLast = null;
        }
        return peekLast;
    }
    
    /**
     * Returns a separate list, ordered oldest to newest, so callers can iterate without holding
     * the queue's lock.
     */
    public final synchronized List<T> snapshot() {
        final ArrayList<T> list = new ArrayList<T>();
        final Iterator<T> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
    
    // drops the oldest item when full
    public final synchronized void offerItem(final T t) {
        if (this.capacity <= 0) {
            return;
        }
        if (!this.items.isEmpty() && this.remainingCapacity() == 0) {
            this.items.removeFirst();
        }
        this.items.offer(t);
    }
}
