package com.jalveren.ads.internal.api;

// The SDK's side of a MediaViewVideoRenderer.
public interface MediaViewVideoRendererApi {
    Object getAdComponentViewApi();

    void setVolume(float volume);
}
