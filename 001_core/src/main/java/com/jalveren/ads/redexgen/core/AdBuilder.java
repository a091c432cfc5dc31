/*
 * Builds an AdData step by step from a label and up to seven long values. Each setter stores one
 * value and returns the same builder, so calls can be chained in any order before build(). build()
 * copies the current fields into a new AdData, so later setter calls do not change an AdData that
 * was already built.
 */
package com.jalveren.ads.redexgen.core;

public final class AdBuilder {

    public final String label;

    /**
     * Every value starts at -1, and build() passes that on for any value whose setter was never
     * called.
     */
    public long value1 = -1;
    public long value2 = -1;
    public long value3 = -1;
    public long value4 = -1;
    public long value5 = -1;
    public long value6 = -1;
    public long value7 = -1;

    public AdBuilder(String label) {
        this.label = label;
    }

    public final AdBuilder setValue1(long value1) {
        this.value1 = value1;
        return this;
    }

    public final AdBuilder setValue2(long value2) {
        this.value2 = value2;
        return this;
    }

    public final AdBuilder setValue3(long value3) {
        this.value3 = value3;
        return this;
    }

    public final AdBuilder setValue4(long value4) {
        this.value4 = value4;
        return this;
    }

    public final AdBuilder setValue5(long value5) {
        this.value5 = value5;
        return this;
    }

    public final AdBuilder setValue6(long value6) {
        this.value6 = value6;
        return this;
    }

    public final AdBuilder setValue7(long value7) {
        this.value7 = value7;
        return this;
    }

    public final AdData build() {
        return new AdData(this.label, this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7);
    }
}
