// Stand-in: the player library's event message (the fields of an emsg box), repackaged under this
// name (that copy is not served by any registry).
package com.jalveren.ads.internal.exoplayer2.metadata.emsg;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;

public final class EventMessage implements Metadata.Entry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;
    public final long presentationTimeUs;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData, long presentationTimeUs) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.presentationTimeUs = presentationTimeUs;
    }
}
