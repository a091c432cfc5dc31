/*
 * Parses a JSON bid payload and checks it against the caller's context. A null or empty payload
 * gives a no-bid object of type A04 with all other fields null. Otherwise the constructor reads
 * the type and fills id, nonce, token and possibly extra, then rejects the payload if its version
 * name, value or placement differ from what the caller expects. JSON and argument errors are
 * logged and rethrown as BID_PAYLOAD_ERROR, and mismatches throw BID_IMPRESSION_MISMATCH.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalveren.ads.internal.api.BuildConfigApi;
import com.jalveren.ads.internal.protocol.AdErrorType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidPayload {

    public static byte[] encodedStrings;
    /**
     * A04 marks a payload with no bid; hasBid and isDirect are decided from this field alone.
     */
    public final AdBidType type;
    @Nullable public final Long bidId;
    @Nullable public final String token;
    @Nullable public final String extra;
    @Nullable public final String nonce;

    public BidPayload() {
        type = AdBidType.A04;
        bidId = null;
        token = null;
        extra = null;
        nonce = null;
    }

    public BidPayload(AdContext adContext, @Nullable String payload, String expectedValue, AdPlacement adPlacement) throws BidException {
        String valueKey;
        String versionKey;
        String typeKey;
        String placementKey;
        valueKey = decodeString(329, 21, 2);
        versionKey = decodeString(350, 11, 38);
        typeKey = decodeString(0, 4, 97);
        placementKey = decodeString(167, 8, 104);
        if (TextUtils.isEmpty(payload)) {
            this.type = AdBidType.A04;
            this.bidId = null;
            this.token = null;
            this.extra = null;
            this.nonce = null;
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);
            // The type name is upper-cased before valueOf, so lower-case names match, and an
            // unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // turns into BID_PAYLOAD_ERROR. The switch goes by the parsed constant's ordinal:
            // ordinal 0 yields A03, ordinal 1 yields A02, and any other throws.
            switch (AdBidType.valueOf(json.getString(typeKey).toUpperCase()).ordinal()) {
                case 0:
                    this.type = AdBidType.A03;
                    // The id is read as a string and parsed, so a non-numeric value such as abc
                    // raises NumberFormatException, an IllegalArgumentException, and takes the
                    // parse-failure path.
                    this.bidId = Long.valueOf(json.getString(decodeString(225, 6, 63)));
                    // The nonce is optional and stays null when its key is absent.
                    this.nonce = json.optString(decodeString(306, 14, 111), null);
                    this.token = json.getString(decodeString(320, 9, 18));
                    this.extra = null;
                    break;
                case 1:
                    this.type = AdBidType.A02;
                    this.bidId = Long.valueOf(json.getString(decodeString(225, 6, 63)));
                    this.nonce = json.optString(decodeString(306, 14, 111), null);
                    this.token = json.getString(decodeString(320, 9, 18));
                    // The nested value must itself be valid JSON; it is stored in re-serialised
                    // form, so A02 is the only type with a non-null extra.
                    this.extra = new JSONObject(json.getString(decodeString(231, 7, 52))).toString();
                    break;
                default:
                    throw new BidException(AdErrorType.BID_PAYLOAD_ERROR, decodeString(278, 28, 98) + json.getString(typeKey));
            }
            // Checks run in the order version, value, placement, and the first mismatch throws, so
            // later checks are not reached.
            if (!json.getString(versionKey).equals(BuildConfigApi.getVersionName(adContext))) {
                throw new BidException(AdErrorType.BID_IMPRESSION_MISMATCH, String.format(Locale.US, decodeString(113, 54, 14), this.bidId, json.getString(versionKey), BuildConfigApi.getVersionName(adContext)));
            }
            if (!json.getString(valueKey).equals(expectedValue)) {
                throw new BidException(AdErrorType.BID_IMPRESSION_MISMATCH, String.format(Locale.US, decodeString(175, 50, 42), this.bidId, json.getString(valueKey), expectedValue));
            }
            // Placements in this set are accepted for one another.
            Set hashSet = new HashSet(Arrays.asList(new Integer[]{Integer.valueOf(AdPlacement.INTERCHANGEABLE_FIRST.getValue()), Integer.valueOf(AdPlacement.INTERCHANGEABLE_FOURTH.getValue()), Integer.valueOf(AdPlacement.INTERCHANGEABLE_SECOND.getValue()), Integer.valueOf(AdPlacement.INTERCHANGEABLE_THIRD.getValue())}));
            // Passes when the numbers are equal, or when both lie in the interchangeable set: a
            // payload for INTERCHANGEABLE_FIRST is accepted for INTERCHANGEABLE_THIRD, but not for
            // a placement outside the set.
            if (json.getInt(placementKey) != adPlacement.getValue() && (!hashSet.contains(Integer.valueOf(json.getInt(placementKey))) || !hashSet.contains(Integer.valueOf(adPlacement.getValue())))) {
                throw new BidException(AdErrorType.BID_IMPRESSION_MISMATCH, String.format(Locale.US, decodeString(4, 48, 101), this.bidId, json.getInt(placementKey), adPlacement));
            }
        } catch (JSONException | IllegalArgumentException e) {
            adContext.getErrorReporter().logWarning(decodeString(92, 3, 9), ErrorCodes.BID_PAYLOAD_PARSE_FAILURE, new AdException(e));
            throw new BidException(AdErrorType.BID_PAYLOAD_ERROR, decodeString(95, 18, 6), e);
        }
    }

    /**
     * Reads only the placement number and maps it through AdPlacement.fromValue; invalid JSON or a
     * missing key becomes BID_PAYLOAD_ERROR.
     */
    @Nullable
    public static AdPlacement parseBidType(String payload) throws BidException {
        String message;
        try {
            int i = new JSONObject(payload).getInt(decodeString(167, 8, 104));
            return AdPlacement.fromValue(i);
        } catch (JSONException e) {
            message = decodeString(95, 18, 6);
            throw new BidException(AdErrorType.BID_PAYLOAD_ERROR, message, e);
        }
    }

    /**
     * Accepts only the four BIDDABLE placements and otherwise throws BID_IMPRESSION_MISMATCH with
     * the placement's number; a null argument fails every equals check and then throws
     * NullPointerException at getValue.
     */
    public static void validateBidType(AdPlacement adPlacement) throws BidException {
        String format;
        String message;
        if (!AdPlacement.BIDDABLE_FOURTH.equals(adPlacement) && !AdPlacement.BIDDABLE_SECOND.equals(adPlacement) && !AdPlacement.BIDDABLE_THIRD.equals(adPlacement) && !AdPlacement.BIDDABLE_FIRST.equals(adPlacement)) {
            AdErrorType adErrorType = AdErrorType.BID_IMPRESSION_MISMATCH;
            format = decodeString(52, 40, 119);
            message = String.format(Locale.US, format, Integer.valueOf(adPlacement.getValue()));
            throw new BidException(adErrorType, message);
        }
    }

    /**
     * Returns the id in decimal, or null when there is no bid.
     */
    @Nullable
    public final String getBidId() {
        Long bidId = this.bidId;
        if (bidId == null) {
            return null;
        }
        return bidId.toString();
    }

    @Nullable
    public final String getNonce() {
        return this.nonce;
    }

    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    /**
     * Call only when hasBid is true: on a no-bid object the token is null, and equals would throw
     * NullPointerException.
     */
    public final void verifyToken(String expectedToken) throws BidException {
        String format;
        String message;
        if (!this.token.equals(expectedToken)) {
            AdErrorType adErrorType = AdErrorType.BID_IMPRESSION_MISMATCH;
            format = decodeString(238, 40, 47);
            message = String.format(Locale.US, format, this.bidId, this.token, expectedToken);
            throw new BidException(adErrorType, message);
        }
    }

    public final boolean hasBid() {
        return this.type != AdBidType.A04;
    }

    /**
     * True only for A02, the one type that also carries extra.
     */
    public final boolean isDirect() {
        return this.type == AdBidType.A02;
    }

    // Decodes a string from the encoded byte table.
    public static String decodeString(int offset, int length, int key) {
        // Works on a copy of the range, so the shared table is unchanged; each byte is XORed with
        // the key and 53.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 53);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[361];
    }

    static {
        initEncodedStrings();
    }
}
