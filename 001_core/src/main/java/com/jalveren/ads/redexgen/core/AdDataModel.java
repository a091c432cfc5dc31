package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

// The data of one banner ad in the ad server's answer: its id and the creative's markup.
public final class AdDataModel {
    public final String id;
    public final String markup;

    public AdDataModel(String id, String markup) {
        this.id = id;
        this.markup = markup;
    }

    public static AdDataModel fromJson(JSONObject data) {
        return new AdDataModel(data.optString("id"), data.optString("markup"));
    }

    public final String getId() {
        return this.id;
    }

    public final String getMarkup() {
        return this.markup;
    }
}
