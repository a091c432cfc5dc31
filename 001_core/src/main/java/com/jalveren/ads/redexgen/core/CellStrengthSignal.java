/*
 * Produces a signal holding the strength level of the first cell that the TelephonyManager
 * reports, using the TelephonySignalCollector it was built with. collect() checks the API level
 * first, then cell-info support and the phone-state permission through HashUtil, and only then
 * queries the cells. Every failure path returns a status value instead of a level.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Reports the signal level of the first cell returned by getAllCellInfo.
 *
 * Output:
 *    - CellInfo(CellInfoCdma, CellInfoGsm, CellInfoLte, and CellInfoWcdma).getCellSignalStrength().getLevel()
 */
public final class CellStrengthSignal implements Signal {
    public final TelephonySignalCollector collector;

    public CellStrengthSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final SignalResult collect() {

        // Devices below API 17 are reported as UNSUPPORTED before any telephony call is made.
        if (Build.VERSION.SDK_INT < 17)
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);

        if (!HashUtil.hasCellInfoSupport() || !HashUtil.hasPhoneStatePermission()) {
            return this.collector.statusValue(SignalStatus.UNAVAILABLE);
        }

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            // A null or empty cell list yields UNAVAILABLE, so get(0) below only runs when there
            // is at least one entry.
            if (cellInfos == null || cellInfos.isEmpty()) {
                return this.collector.statusValue(SignalStatus.UNAVAILABLE);
            }
            CellInfo cellInfo = cellInfos.get(0);

            // Only the first entry is used. cellSignalLevel throws for any cell type other than
            // CDMA, GSM, LTE and WCDMA, and this method does not catch that exception.
            int cellInfoSignalStrengthLevel = TelephonySignalCollector.cellSignalLevel(cellInfo);
            return this.collector.intValue(cellInfoSignalStrengthLevel);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
