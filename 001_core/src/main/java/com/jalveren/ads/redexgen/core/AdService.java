package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends text that the user typed to the ad service, with the SDK session it was typed in, over
 * the SDK's HTTP client.
 */
public final class AdService {
    public final AdContext context;

    public AdService(AdContext context) {
        this.context = context;
    }

    public static AdHttpClient getSender(AdService service) {
        return HttpClientFactory.create(service.context);
    }

    public static String createPayload(AdService service, String text) {
        try {
            return new JSONObject().put("session", service.context.getSessionTag()).put("text", text).toString();
        } catch (JSONException e) {
            return text;
        }
    }
}
