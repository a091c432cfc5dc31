/*
 * Builds bid payload JSON under the keys that BidPayload.decodeString produces, and checks what
 * the BidPayload constructor and its static helpers accept or refuse. payload fills each key with
 * fixed values, the SDK's version name and a placement value. parse builds a BidPayload for unit-1
 * against an expected placement. refused runs code that must throw BidException and returns its
 * adErrorType. Payloads that parse but do not match the impression, by version, unit, placement,
 * token or an INTERNAL placement, give BID_IMPRESSION_MISMATCH. Unparseable JSON, unknown types
 * and a missing type give BID_PAYLOAD_ERROR.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalveren.ads.internal.api.BuildConfigApi;
import com.jalveren.ads.internal.protocol.AdErrorType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Bid payloads: parsed into type, bid id, token, nonce and extra; refused when they don't match the impression.
@RunWith(RobolectricTestRunner.class)
public class BidPayloadTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    // A payload as the server sends it, under BidPayload's own keys.
    private JSONObject payload(String type, AdPlacement placement) throws Exception {
        return new JSONObject()
                .put(BidPayload.decodeString(0, 4, 97), type)
                .put(BidPayload.decodeString(225, 6, 63), "42")
                .put(BidPayload.decodeString(306, 14, 111), "nonce-1")
                .put(BidPayload.decodeString(320, 9, 18), "token-1")
                .put(BidPayload.decodeString(231, 7, 52), "{\"price\":2}")
                .put(BidPayload.decodeString(350, 11, 38), BuildConfigApi.getVersionName(context))
                .put(BidPayload.decodeString(329, 21, 2), "unit-1")
                .put(BidPayload.decodeString(167, 8, 104), placement.getValue());
    }

    private BidPayload parse(JSONObject json, AdPlacement placement) throws BidException {
        return new BidPayload(context, json.toString(), "unit-1", placement);
    }

    private static AdErrorType refused(ThrowingRunnable run) {
        return assertThrows(BidException.class, run).adErrorType;
    }

    @Test
    public void parsesBidsOfEachType() throws Exception {
        BidPayload bid = parse(payload("a03", AdPlacement.BIDDABLE_FIRST), AdPlacement.BIDDABLE_FIRST);
        // The lowercase type a03 is accepted as A03. The payload carries an extra, yet getExtra
        // returns null for this type and the bid is not direct.
        assertEquals(AdBidType.A03, bid.type);
        assertEquals("42", bid.getBidId());
        assertEquals("nonce-1", bid.getNonce());
        assertNull(bid.getExtra());
        assertFalse(bid.isDirect());
        bid.verifyToken("token-1");

        // A payload for INTERCHANGEABLE_FIRST is accepted for INTERCHANGEABLE_THIRD, while
        // BIDDABLE_FIRST against BIDDABLE_SECOND is refused below. For A02 the bid is direct and
        // the extra is kept.
        bid = parse(payload("A02", AdPlacement.INTERCHANGEABLE_FIRST), AdPlacement.INTERCHANGEABLE_THIRD);
        assertTrue(bid.isDirect());
        assertEquals("{\"price\":2}", bid.getExtra());

        // An empty payload gives a BidPayload with no bid rather than an exception.
        assertFalse(new BidPayload(context, "", "unit-1", AdPlacement.BIDDABLE_FIRST).hasBid());
        String json = payload("A03", AdPlacement.BIDDABLE_THIRD).toString();
        // parseBidType returns the payload's placement, not its bid type.
        assertEquals(AdPlacement.BIDDABLE_THIRD, BidPayload.parseBidType(json));
        BidPayload.validateBidType(AdPlacement.BIDDABLE_THIRD);
    }

    @Test
    public void refusesPayloadsThatDontMatchTheImpression() throws Exception {
        AdErrorType mismatch = AdErrorType.BID_IMPRESSION_MISMATCH;
        // The version key is overwritten with a value that differs from the SDK's own version
        // name.
        JSONObject version = payload("A03", AdPlacement.BIDDABLE_FIRST).put(BidPayload.decodeString(350, 11, 38), "0.1");
        assertEquals(mismatch, refused(() -> parse(version, AdPlacement.BIDDABLE_FIRST)));
        JSONObject unit = payload("A03", AdPlacement.BIDDABLE_FIRST).put(BidPayload.decodeString(329, 21, 2), "unit-2");
        assertEquals(mismatch, refused(() -> parse(unit, AdPlacement.BIDDABLE_FIRST)));
        JSONObject placement = payload("A03", AdPlacement.BIDDABLE_FIRST);
        assertEquals(mismatch, refused(() -> parse(placement, AdPlacement.BIDDABLE_SECOND)));
        BidPayload bid = parse(payload("A03", AdPlacement.BIDDABLE_FIRST), AdPlacement.BIDDABLE_FIRST);
        assertEquals(mismatch, refused(() -> bid.verifyToken("token-2")));
        assertEquals(mismatch, refused(() -> BidPayload.validateBidType(AdPlacement.INTERNAL)));
    }

    @Test
    public void refusesBrokenPayloads() throws Exception {
        AdErrorType error = AdErrorType.BID_PAYLOAD_ERROR;
        assertEquals(error, refused(() -> new BidPayload(context, "{bid", "unit-1", AdPlacement.BIDDABLE_FIRST)));
        // Types A04 and A09 are refused as payload errors, not as mismatches.
        assertEquals(error, refused(() -> parse(payload("A04", AdPlacement.BIDDABLE_FIRST), AdPlacement.BIDDABLE_FIRST)));
        assertEquals(error, refused(() -> parse(payload("A09", AdPlacement.BIDDABLE_FIRST), AdPlacement.BIDDABLE_FIRST)));
        assertEquals(error, refused(() -> BidPayload.parseBidType("{}")));
    }
}
