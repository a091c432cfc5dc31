package com.jalveren.ads.internal.botdetection.signals.model.signal_value;

import com.jalveren.ads.redexgen.core.Payload;

/**
 * An object signal value, written as its own JSON object.
 */
public interface ICustomObjectSignalValueDef extends Payload {
}
