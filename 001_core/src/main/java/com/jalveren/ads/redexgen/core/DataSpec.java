/*
 * Immutable description of one read request: a URI, an optional HTTP body, absolute and relative
 * start positions, a byte length or -1 for unbounded, an optional key and bit flags. Every
 * convenience constructor funnels into the full one, which validates both positions and the
 * length. withOffset derives a narrower spec by moving both positions forward together.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Arrays;

public final class DataSpec {
    public final long absoluteStreamPosition;
    public final long length;
    @Nullable
    public final String key;

    @Nullable
    public final byte[] httpBody;
    public final long position;
    public final Uri uri;
    public static byte[] lookupBytes;

    public DataSpec(Uri uri, @Nullable byte[] httpBody, long absoluteStreamPosition, long position, long length, @Nullable String key, int flags) {
        boolean lengthValid = true;
        Assertions.checkArgument(absoluteStreamPosition >= 0);
        Assertions.checkArgument(position >= 0);
        // Length must be positive or exactly -1, so 0 and -5 fail while -1 passes.
        if (length <= 0 && length != -1) {
            lengthValid = false;
        }
        Assertions.checkArgument(lengthValid);
        this.uri = uri;
        this.httpBody = httpBody;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    private DataSpec withOffsetAndLength(long offset, long length) {
        // Returns this unchanged when nothing moves. Otherwise it copies the spec with both
        // positions advanced. Example: positions 100 and 10, offset 5 and length 50 give 105 and
        // 15 with length 50.
        return (offset == 0 && this.length == length) ? this : new DataSpec(this.uri, this.httpBody, this.absoluteStreamPosition + offset, this.position + offset, length, this.key, this.flags);
    }

    public DataSpec(Uri uri, int flags) {
        // Starts at position 0 with unbounded length and no key.
        this(uri, 0, -1, null, flags);
    }

    public DataSpec(Uri uri, long position, long length, @Nullable String key) {
        // When only one position is given, absoluteStreamPosition is set equal to it.
        this(uri, position, position, length, key, 0);
    }

    public DataSpec(Uri uri, long position, long length, @Nullable String key, int flags) {
        this(uri, position, position, length, key, flags);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, @Nullable String key, int flags) {
        this(uri, null, absoluteStreamPosition, position, length, key, flags);
    }

    public DataSpec withOffset(long offset) {
        long length = this.length;
        // An unbounded -1 stays -1; otherwise the remaining length shrinks by the offset, so
        // length 100 with offset 30 gives 70.
        return withOffsetAndLength(offset, length == -1 ? -1 : length - offset);
    }

    public final boolean isFlagSet(int flag) {
        // True only if every bit of flag is set, so a flag of 0 always matches.
        return (this.flags & flag) == flag;
    }

    public final int flags;

    @Override
    public final String toString() {
        // Each field value is placed between strings produced by decode.
        return decode(3, 9, 80) + this.uri + decode(0, 2, 17) + Arrays.toString(this.httpBody) + decode(0, 2, 17) + this.absoluteStreamPosition + decode(0, 2, 17) + this.position + decode(0, 2, 17) + this.length + decode(0, 2, 17) + this.key + decode(0, 2, 17) + this.flags + decode(2, 1, 28);
    }

    /**
     * Copies len bytes of lookupBytes from start, subtracts xorKey plus 22 from each with byte
     * wraparound, and builds a String in the default charset.
     */
    public static String decode(int start, int len, int xorKey) {
        byte[] bytes = Arrays.copyOfRange(lookupBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - xorKey - 22);
        }
        return new String(bytes);
    }

    static {
        // Runs at class load, so decode has data before toString is first called.
        initLookupBytes();
    }

    public static void initLookupBytes() {
        lookupBytes = new byte[]{83, 71, -113, -86, -57, -38, -57, -71, -42, -53, -55, -63};
    }
}
