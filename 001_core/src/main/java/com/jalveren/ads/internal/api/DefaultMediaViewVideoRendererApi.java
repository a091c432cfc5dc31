package com.jalveren.ads.internal.api;

// The SDK's default renderer behind a MediaViewVideoRenderer.
public interface DefaultMediaViewVideoRendererApi {
}
