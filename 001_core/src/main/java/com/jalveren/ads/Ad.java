package com.jalveren.ads;

// The app's handle of an ad: the SDK's listeners hand it back with each event.
public interface Ad {
}
