/*
 * Treats an ordered list of payloads as one payload. Comparison goes element by element, the size
 * is the sum of the elements' sizes, and the JSON form keys each element by its position.
 */
package com.jalveren.ads.redexgen.core;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of payloads held by one ObjectAttribute, written under their indexes.
 */
public final class PayloadList implements Payload {
    public final List<? extends Payload> items;

    public PayloadList(List<? extends Payload> items) {
        this.items = items;
    }

    @Override
    public final boolean isSamePayload(Object other) {
        // The other object must be a PayloadList: another type throws ClassCastException, and null
        // throws NullPointerException.
        List<? extends Payload> otherItems = ((PayloadList) other).items;
        if (otherItems.size() != this.items.size()) {
            return false;
        }
        // Order matters: [a, b] matches [b, a] only if a and b match each other.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isSamePayload(otherItems.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getPayloadSize() {
        int size = 0;
        // An empty list has size 0.
        for (Payload item : this.items) {
            size += item.getPayloadSize();
        }
        return size;
    }

    @Override
    public final JSONObject toPayloadJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < this.items.size(); i++) {
            // Keys are "0", "1" and so on, in list order, so an empty list gives {}.
            json.put(String.valueOf(i), this.items.get(i).toPayloadJson());
        }
        return json;
    }
}
