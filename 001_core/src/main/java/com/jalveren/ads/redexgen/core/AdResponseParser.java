/*
 * Parses the body into one of three results. An error object gives a ServerErrorResponse with its
 * message (null if absent) and its code (0 if absent). A missing placement gives an
 * EmptyAdResponse with no slot. Otherwise the placement's ads fill a new slot in array order.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Reads the ad server's answer to an ad request: its error, or the placement's slot with its ads.
public final class AdResponseParser {
    public final AdResult parse(AdContext context, String body, long requestTime, AdRequest request) throws JSONException {
        JSONObject answer = new JSONObject(body);
        if ("error".equals(answer.optString("type"))) {
            JSONObject error = answer.getJSONObject("error");
            return new ServerErrorResponse(error.optString("message", null), error.optInt("code"), null);
        }
        JSONObject placement = answer.optJSONObject("placement");
        if (placement == null) {
            return new EmptyAdResponse(null, null);
        }
        // The slot keeps the request's ad id; its request id is null when the answer has none.
        AdSlot slot = new AdSlot(AdConfig2.fromJson(placement.optJSONObject("definition")), request.adId,
                answer.optString("request_id", null));
        JSONArray ads = placement.optJSONArray("ads");
        // A missing ads array leaves the slot empty. Each ad needs adType and data, or a
        // JSONException ends the whole parse.
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            slot.addEntry(new TrackingPayload(ad.getString("adType"), ad.optString("id"), ad.getJSONObject("data"),
                    ad.optJSONArray("trackers")));
        }
        return new EmptyAdResponse(slot, null);
    }
}
