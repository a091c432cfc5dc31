/*
 * Holds a map of IP addresses keyed by address family, built once at construction from an
 * enumeration of InetAddress values, and serves it as a hashable item. isSameAs compares two
 * instances entry by entry, serializedSize sums character counts, and addToJson nests the map
 * under a caller-given key. The map keys and one match string are decoded from the static
 * keyTable, so the static initializer must run before buildAddressMap.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkAddressSignal implements HashableItem {

    public static byte[] keyTable;
    /**
     * Set only in the constructor from a freshly built HashMap, so instances made here never hold
     * null, though isSameAs still allows for it.
     */
    public final Map<String, String> addresses;

    static {
        initKeyTable();
    }

    public NetworkAddressSignal(Enumeration<InetAddress> addressEnumeration) {
        this.addresses = buildAddressMap(addressEnumeration);
    }

    /**
     * Builds the map exactly as the one-argument constructor does; the raw enumeration is passed
     * through unchecked.
     */
    public NetworkAddressSignal(Enumeration addressEnumeration, NetworkSignalCollector collector) {
        this(addressEnumeration);
    }

    public static Map<String, String> buildAddressMap(
            Enumeration<InetAddress> addressEnumeration)
    {
        Map<String, String> addresses = new HashMap<>();
        // Reads the enumeration to its end, so it cannot supply elements again afterwards.
        while (addressEnumeration.hasMoreElements()) {
            String addressKey;
            InetAddress inetAddress = addressEnumeration.nextElement();
            // Only IPv4 and IPv6 addresses are kept; any other InetAddress subclass is skipped.
            if (!(inetAddress instanceof Inet4Address)
                && !(inetAddress instanceof Inet6Address))
            {
                continue;
            }
            String address = inetAddress.getHostAddress();
            // Each family maps to one decoded key and put replaces any earlier value under it, so
            // of two IPv4 addresses only the second is kept.
            if (inetAddress instanceof Inet4Address) {
                addressKey = decodeString(3, 2, 70);
            } else {
                addressKey =
                    decodeString(0, 2, 57);
            }
            // An address that passes this check is cut before its first '%': fe80::1%wlan0 would
            // be stored as fe80::1.
            if (address.contains(decodeString(2, 1, 121))) {
                address = address.substring(
                    0, address.indexOf('%'));
            }
            addresses.put(addressKey, address);
        }

        return addresses;
    }

    public static void initKeyTable() {
        keyTable = new byte[] {63, 127, 44, 64, 2};
    }

    // Decodes an obfuscated string stored in the key table.
    public static String decodeString(int offset, int size, int xor) {
        byte[] filler = Arrays.copyOfRange(keyTable, offset, size + offset);
        for (int i = 0; i < filler.length; ++i) {
            filler[i] ^= xor ^ 112;
        }

        return new String(filler);
    }

    @Override
    public boolean isSameAs(Object item) {
        // Callers must pass a NetworkAddressSignal; the cast has no type check before it.
        NetworkAddressSignal other = ((NetworkAddressSignal) item);
        boolean nullsAreEqual =
                this.addresses == null && other.addresses == null;
        if (nullsAreEqual) {
            return true;
        }
        if (this.addresses == null || other.addresses == null) {
            return false;
        }

        // Equal sizes let the loop advance both iterators together without either running out
        // first.
        if (this.addresses.size() != other.addresses.size()) {
            return false;
        }

        // Entries are paired by iteration position, not looked up by key, so equality depends on
        // both HashMaps yielding their entries in the same order.
        Iterator thisIterator = this.addresses.entrySet().iterator();
        Iterator otherIterator = other.addresses.entrySet().iterator();

        while (thisIterator.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) thisIterator.next();
            Map.Entry otherEntry = (Map.Entry) otherIterator.next();

            // A pair of null entries ends the comparison as equal.
            boolean bothEntiresNull = thisEntry == null && otherEntry == null;
            if (bothEntiresNull) {
                return true;
            }
            if (thisEntry == null || otherEntry == null) {
                return false;
            }
            // A null key or value on this side skips that check, so it matches whatever the other
            // entry holds at that position; for example {a: 1} against {a: 2} fails on the value.
            if (thisEntry.getKey() != null
                    && !(thisEntry.getKey()).equals(otherEntry.getKey())) {
                return false;
            }
            if (thisEntry.getValue() != null
                    && !(thisEntry.getValue()).equals(otherEntry.getValue())) {
                return false;
            }
        }

        return true;
    }

    @Override
    @SuppressLint("BadMethodUse-java.lang.String.length")
    public int serializedSize() {
        int count = 0;
        Iterator otherIterator = this.addresses.entrySet().iterator();

        while (otherIterator.hasNext()) {
            Map.Entry otherEntry = ((Map.Entry) otherIterator.next());
            count =
                    count
                        + ((String) otherEntry.getKey()).length()
                        + ((String) otherEntry.getValue()).length();
        }

        return count;
    }

    @Override
    public JSONObject addToJson(Object key, JSONObject addObject)
            throws JSONException
    {
        // The key must be a String, since it is cast before use.
        return toJsonObject((String) key, addObject);
    }

    /**
     * Copies every entry with a non-empty key and value into a nested object and puts it into
     * addObject under key only if at least one entry was copied. addObject is changed in place and
     * returned, so an empty map leaves it untouched.
     */
    private JSONObject toJsonObject(
            String key,
            JSONObject addObject)
            throws JSONException
    {
        JSONObject ipAddressesJson = new JSONObject();
        boolean empty = true;
        Iterator otherIterator = this.addresses.entrySet().iterator();

        while (otherIterator.hasNext()) {
            Map.Entry otherEntry = ((Map.Entry) otherIterator.next());
            // Null or empty keys and values skip just that entry, so one bad entry does not drop
            // the others.
            if (otherEntry.getKey() == null) {
                continue;
            }
            if (((String) otherEntry.getKey()).isEmpty()) {
                continue;
            }
            if (otherEntry.getValue() == null) {
                continue;
            }
            if (((String) otherEntry.getValue()).isEmpty()) {
                continue;
            }
            ipAddressesJson.put((String) otherEntry.getKey(),
                    otherEntry.getValue());
            empty = false;
        }
        if (!empty) {
            addObject.put(key, ipAddressesJson);
        }
        return addObject;
    }

}
