/*
 * A SignalResult holding a SignalStatus, tagged AttributeType.STATUS. It reports a fixed size of 4
 * whatever the status, and writes the status's enum name under "status". Two results count as
 * equal when their statuses match, with null matching only null.
 */
package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusAttribute extends SignalResult<SignalStatus> {
    public StatusAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, SignalStatus value) {
        super(timestamp, attributeOwner, value, AttributeType.STATUS);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        return 4;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        return json.put("status", getValue().name());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<SignalStatus> signalResult) {
        return getValue() == null ? signalResult.getValue() == null : getValue().equals(signalResult.getValue());
    }
}
