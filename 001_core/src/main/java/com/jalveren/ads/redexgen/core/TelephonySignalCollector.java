/*
 * Builds the telephony signals, each bound to this collector so that they all share the
 * TelephonyManager fetched once at construction through getSystemService. Each create method
 * returns a new signal object. Those signals read the manager through getTelephonyManager, check
 * it for null, and wrap their values with the collector's intValue, stringValue, booleanValue or
 * statusValue. The static helpers turn a CellInfo into a signal level according to its concrete
 * type. decryptString produces the service name from the static encodedStrings table by XOR.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.Arrays;

/**
 * Creates the signals that read device and network information from the system TelephonyManager.
 */
public final class TelephonySignalCollector extends SignalCollector {

    /**
     * This field is shared by every signal this collector creates. It stays null if
     * getSystemService returned null, and the signals then report UNAVAILABLE.
     */
    public final TelephonyManager telephonyManager;

    public TelephonySignalCollector(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
        // The service name is the five-byte slice starting at 0, passed through decryptString. The
        // static table already exists here because class initialisation runs before the
        // constructor.
        this.telephonyManager = (TelephonyManager) context.getSystemService(decryptString(0,
                                                                                    5,
                                                                                103));
    }

    /**
     * Each factory method returns a fresh signal that shares this collector. Creating a signal
     * makes no telephony call; the call happens only in collect().
     */
    public final Signal createDataEnabledSignal() {
        return new DataEnabledSignal(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final Signal createDataNetworkTypeSignal() {
        return new DataNetworkTypeSignal(this);
    }

    public final Signal createNetworkOperatorSignal() {
        return new NetworkOperatorSignal(this);
    }

    public final Signal createNetworkOperatorNameSignal() {
        return new NetworkOperatorNameSignal(this);
    }

    public final Signal createPhoneCountSignal() {
        return new PhoneCountSignal(this);
    }

    public final Signal createPhoneTypeSignal() {
        return new PhoneTypeSignal(this);
    }

    public final Signal createSimCarrierIdSignal() {
        return new SimCarrierIdSignal(this);
    }

    public final Signal createSimCountryIsoSignal() {
        return new SimCountryIsoSignal(this);
    }

    public final Signal createSimOperatorSignal() {
        return new SimOperatorSignal(this);
    }

    public final Signal createSimOperatorNameSignal() {
        return new SimOperatorNameSignal(this);
    }

    public final Signal createSimStateSignal() {
        return new SimStateSignal(this);
    }

    public final Signal createCellStrengthSignal() {
        return new CellStrengthSignal(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final Signal createVoiceNetworkTypeSignal() {
        return new VoiceNetworkTypeSignal(this);
    }

    // cell Strength Functions
    public static int signalLevelOf(CellInfo cellInfo) {

        int signalStrength;

        // A null argument throws NullPointerException, and below API 18
        // UnsupportedOperationException is thrown, so a level is returned only from API 18 on.
        if (cellInfo == null) {
            throw new NullPointerException();
        } else if (Build.VERSION.SDK_INT >= 18) {
            // The method dispatches on the concrete CellInfo subclass. Any subclass other than the
            // four checked throws UnsupportedOperationException carrying that class's simple name.
            if (cellInfo instanceof CellInfoCdma) {
                signalStrength = ((CellInfoCdma)cellInfo).getCellSignalStrength().getLevel();
            } else if (cellInfo instanceof CellInfoGsm) {
                signalStrength = ((CellInfoGsm)cellInfo).getCellSignalStrength().getLevel();
            } else if (cellInfo instanceof CellInfoLte) {
                signalStrength = ((CellInfoLte)cellInfo).getCellSignalStrength().getLevel();
            } else {
                if (!(cellInfo instanceof CellInfoWcdma)) {
                    throw new UnsupportedOperationException(cellInfo.getClass().getSimpleName());
                }
                signalStrength = ((CellInfoWcdma)cellInfo).getCellSignalStrength().getLevel();
            }
        } else {
            throw new UnsupportedOperationException();
        }

        return signalStrength;
    }

    /**
     * @param cellInfo - CellInfo
     * @return cell signal level
     */
    public static int cellSignalLevel(CellInfo cellInfo) {
        // This delegates unchanged, so it throws on the same inputs as signalLevelOf.
        return TelephonySignalCollector.signalLevelOf(cellInfo);
    }

    /**
     * The static table that decryptString reads. initEncodedStrings fills it in the static block
     * below.
     */
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    public static String decryptString(int startIndex, int length, int key) {
        byte[] stringBytes = Arrays.copyOfRange(encodedStrings, startIndex, startIndex + length);
        for (int i = 0; i < stringBytes.length; i++) {
            // Each byte is XORed with the low byte of key and then with 4. For example, a key of 4
            // makes the two XORs cancel, and the bytes pass through unchanged.
            stringBytes[i] = (byte) (stringBytes[i] ^ (byte) key ^ (byte) 4);
        }
        return new String(stringBytes);
    }

    public static void initEncodedStrings() {
        // The table is sized to five bytes, exactly the slice the constructor reads (start 0,
        // length 5).
        encodedStrings = new byte[5];
    }

    /**
     * This static accessor is how the signal classes reach the shared manager. The result may be
     * null, and each signal checks it before use.
     */
    public static TelephonyManager getTelephonyManager(TelephonySignalCollector telephonySignalCollector) {
        return telephonySignalCollector.telephonyManager;
    }
}
