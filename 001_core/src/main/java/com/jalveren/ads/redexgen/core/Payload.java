package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object value held by an ObjectAttribute.
 */
public interface Payload {
    boolean isSamePayload(Object other);

    int getPayloadSize();

    JSONObject toPayloadJson() throws JSONException;
}
