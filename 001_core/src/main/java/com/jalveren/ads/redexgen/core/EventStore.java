package com.jalveren.ads.redexgen.core;

// Where EventLogger4 keeps the events it records until the batch sender uploads them.
public interface EventStore {
    void saveTask(TrackingRequest request, ResultCallback<String> listener);
}
