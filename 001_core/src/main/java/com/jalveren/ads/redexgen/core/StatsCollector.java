/*
 * Holds diagnostic entries keyed by string. getId joins each entry's text with a newline after
 * each one, and reset clears the map; both run under the object's lock.
 */
package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

public final class StatsCollector implements ResettableId {
    public final Map<String, DiagnosticInfo> stats;


        public StatsCollector() {
            this.stats = new HashMap<>();
        }

    @Override
    public final synchronized String getId() {
            // For two entries whose text is a and b, getId gives "a\nb\n" in HashMap iteration
            // order, which is not fixed; an empty map gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (DiagnosticInfo diagnosticInfo : this.stats.values()) {
                stringBuilder.append(diagnosticInfo.toString());
                stringBuilder.append('\n');
            }
            return stringBuilder.toString();
        }

    @Override
    public final synchronized void reset() {
            this.stats.clear();
        }

    }
