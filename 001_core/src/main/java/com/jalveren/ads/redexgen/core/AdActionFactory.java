package com.jalveren.ads.redexgen.core;

import android.net.Uri;

import java.util.Map;

// The action of a click on an ad's URI: a URI that names an event type in its query is an event to
// record (UriRequest); any other is a link to open (TrackingRequest2).
public final class AdActionFactory {
    public static BaseRequest create(String adId, AdContext context, EventLogger eventLogger, Uri uri, Map<String, String> extraData) {
        if (uri.isHierarchical() && uri.getQueryParameter(UriRequest.decode(0, 4, 31)) != null) {
            return new UriRequest(context, eventLogger, adId, uri, extraData);
        }
        return new TrackingRequest2(context, eventLogger, adId, uri);
    }
}
