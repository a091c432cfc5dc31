/*
 * Builds a string by joining the toString of each held object in order; it starts empty, with one
 * LongHolder, or with one copied String.
 */
package com.jalveren.ads.redexgen.core;

public final class ValueArray {

    public Object[] values = new Object[0];

    public ValueArray() {
    }

    public ValueArray(long value) {
        this.values = new Object[]{new LongHolder(this, value)};
    }

    public ValueArray(String value) {
        this.values = new Object[]{new String(value)};
    }

    /**
     * Returns a new holder with this array's elements followed by those of other; neither input is
     * changed, and the element references are shared rather than copied.
     */
    private final ValueArray concat(ValueArray other) {
        ValueArray result = new ValueArray();
        result.values = new Object[this.values.length + other.values.length];
        for (int i = 0; i < this.values.length; i++) {
            result.values[i] = this.values[i];
        }
        for (int i2 = 0; i2 < other.values.length; i2++) {
            result.values[this.values.length + i2] = other.values[i2];
        }
        return result;
    }

    /**
     * Works like concat for a single element: an array of two gives a new array of three with
     * value at index 2.
     */
    private final ValueArray append(Object value) {
        ValueArray result = new ValueArray();
        result.values = new Object[this.values.length + 1];
        for (int i = 0; i < this.values.length; i++) {
            result.values[i] = this.values[i];
        }
        result.values[this.values.length] = value;
        return result;
    }

    public static String ofLong(long value) {
        return new ValueArray(value).toString();
    }

    public static String ofString(String value) {
        return new ValueArray(value).toString();
    }

    /**
     * An empty array yields an empty string; a null element throws NullPointerException.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object obj : this.values) {
            sb.append(obj.toString());
        }
        return sb.toString();
    }
}
