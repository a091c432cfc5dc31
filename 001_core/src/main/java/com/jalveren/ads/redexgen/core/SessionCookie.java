/*
 * Cookie value object with a name, value, domain and optional expiry. It can be built directly or
 * from a JSON object whose expiry is given in seconds. parseList turns a JSON array string into a
 * list of cookies. getExpiryString formats the expiry with a fixed pattern and time zone, and
 * falls back to one hour ahead when none is set.
 */
package com.jalveren.ads.redexgen.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionCookie {
    public String name;
    public String value;
    public String domain;
    public Date expiryDate;
    public boolean hasValueAndDomain;

    public SessionCookie(String name, String value, String domain, Date expiryDate) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.expiryDate = expiryDate;
        // The name is not part of this flag, while isValid also requires it.
        this.hasValueAndDomain = (value == null || domain == null) ? false : true;
    }

    public SessionCookie(JSONObject jSONObject) {
        // The expiry is read as seconds and multiplied by 1000 into milliseconds, so 1,700 becomes
        // 1,700,000 ms. A missing key leaves the expiry null.
        this(jSONObject.optString(decodeString(8, 3, 60)), jSONObject.optString(decodeString(5, 3, 32)), jSONObject.optString(decodeString(0, 5, 110)), jSONObject.has(decodeString(43, 10, 91)) ? new Date(jSONObject.optLong(decodeString(43, 10, 91)) * 1000) : null);
    }

    public final String getExpiryString() {
        Date date = this.expiryDate;
        // Without an expiry date, one hour from now is used.
        if (date == null) {
            date = new Date();
            // 3,600,000 ms is one hour.
            date.setTime(date.getTime() + 3600000);
        }
        DateFormat dateFormat = new SimpleDateFormat(decodeString(14, 29, 111));
        dateFormat.setTimeZone(TimeZone.getTimeZone(decodeString(11, 3, 20)));
        return dateFormat.format(date);
    }

    public final boolean isValid() {
        return (this.value == null || this.domain == null || this.name == null) ? false : true;
    }

    public static List<SessionCookie> parseList(String json) {
        JSONArray jSONArray;
        if (json == null) {
            // Null input and unparsable JSON both give null, while a valid empty array gives an
            // empty list.
            return null;
        }
        try {
            jSONArray = new JSONArray(json);
        } catch (JSONException unused) {
            jSONArray = null;
        }
        if (jSONArray == null) {
            return null;
        }
        List<SessionCookie> arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = null;
            try {
                jSONObject = jSONArray.getJSONObject(i);
            } catch (JSONException unused2) {
            }
            // Elements that are not JSON objects are skipped, and the rest of the list still
            // loads.
            if (jSONObject != null) {
                arrayList.add(new SessionCookie(jSONObject));
            }
        }
        return arrayList;
    }

    public static void initStringData() {
        stringData = new byte[53];
    }

    static {
        initStringData();
    }

    public static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte is lowered by the key plus 63.
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 63);
        }
        return new String(copyOfRange);
    }

    public static byte[] stringData;
}
