package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of a SignalSnapshot map.
 */
public interface HashableItem {
    boolean isSameAs(Object item);

    int serializedSize();

    JSONObject addToJson(Object key, JSONObject json) throws JSONException;
}
