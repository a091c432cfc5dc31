/*
 * Forwards nested-scrolling callbacks to a ViewParent through the API 21 interface methods. Each
 * call catches AbstractMethodError, which is thrown when the parent's class does not implement
 * that method. It then logs an error built from strings decoded out of the static byte table plus
 * the parent's own text, and carries on; the boolean methods return false in that case. The static
 * initializer fills the byte table, so decode works as soon as the class is loaded.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.Arrays;

@RequiresApi(value=21)
public final class ViewParentCompatV21 extends ViewParentCompatBase {
    /**
     * Packed string table. loadData must fill it before decode runs, and the static block ensures
     * that.
     */
    public static byte[] _DATA;

    static {
        ViewParentCompatV21.loadData();
    }

    @Override
    public final void onNestedPreScroll(ViewParent parent,
            View target,
            int dx, int dy,
            int[] consumed) {
        try {
            // A parent lacking this method raises AbstractMethodError. The error is logged instead
            // of propagating, and consumed is left as it was.
            parent.onNestedPreScroll(target, dx, dy, consumed);
        } catch (AbstractMethodError e) {
            // Every message has the same shape: a fixed prefix, the parent's toString, a shared
            // middle slice and a slice specific to the method. The log tag slice is the same in
            // every method.
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(52, 24, 64);
            Log.e(decode(76, 16, 33), message, e);
        }
    }

    @Override
    public final void stopNestedScroll(ViewParent parent, View target) {
        try {
            parent.onStopNestedScroll(target);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(122, 25, 39);
            Log.e(decode(76, 16, 33), message, e);
        }
    }

    @Override
    public final void onNestedScrollAccepted(ViewParent parent,
            View child,
            View target, int axes) {
        try {
            parent.onNestedScrollAccepted(child, target, axes);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(0, 29, 105);
            Log.e(decode(76, 16, 33), message, e);
        }
    }

    @Override
    public final void onNestedScroll(ViewParent parent,
            View target, int dxConsumed,
            int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        try {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(193, 21, 117);
            Log.e(decode(76, 16, 33), message, e);
        }
    }

    @Override
    public final boolean onNestedFling(ViewParent parent,
            View target, float velocityX, float velocityY,
            boolean consumed) {
        try {
            return parent.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(147, 20, 111);
            Log.e(decode(76, 16, 33), message, e);
            // When the parent cannot answer, the fling is reported as not consumed.
            return false;
        }
    }

    @Override
    public final boolean onStartNestedScroll(ViewParent parent,
            View child, View target,
            int axes) {
        try {
            return parent.onStartNestedScroll(child, target, axes);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(167, 26, 77);
            Log.e(decode(76, 16, 33), message, e);
            // Returning false here means the parent declines the nested scroll.
            return false;
        }
    }

    @Override
    public final boolean onNestedPreFling(ViewParent parent,
            View target, float velocityX,
            float velocityY) {
        try {
            return parent.onNestedPreFling(target, velocityX, velocityY);
        } catch (AbstractMethodError e) {
            String message = decode(214, 11, 10) + parent + decode(92, 30, 82) + decode(29, 23, 99);
            Log.e(decode(76, 16, 33), message, e);
            return false;
        }
    }

    // Decodes a slice of the packed string table with a single-byte XOR key.
    public static String decode(int offset, int length, int key) {
        // copyOfRange throws if offset is negative or past the end of the table, and pads with
        // zero bytes if offset plus length runs past the end.
        byte[] bytes = Arrays.copyOfRange(_DATA, offset, offset + length);
        for (int ix = 0; ix < bytes.length; ++ix) {
            // XORing each byte with both key and 0x64 equals one XOR with their combination, so
            // applying it twice restores the input.
            bytes[ix] = (byte) (bytes[ix] ^ key ^ 0x64);
        }
        // The bytes become text using the platform default charset.
        return new String(bytes);
    }

    public static void loadData() {
        // The offsets and lengths passed to decode index into this array, so reordering or
        // resizing it changes every logged string.
        _DATA = new byte[]{96, 104, 121, 101, 98, 105, 45, 98, 99, 67, 104, 126, 121, 104, 105, 94, 110, 127, 98, 97, 97,
                76, 110, 110, 104, 125, 121, 104, 105, 106, 98, 115, 111, 104, 99, 39, 104, 105, 73, 98, 116, 115, 98,
                99, 87, 117, 98, 65, 107, 110, 105, 96, 73, 65, 80, 76, 75, 64, 4, 75, 74, 106, 65, 87, 80, 65, 64, 116,
                86, 65, 119, 71, 86, 75, 72, 72, 19, 44, 32, 50, 21, 36, 55, 32, 43, 49, 6, 42, 40, 53, 36, 49, 22, 82,
                89, 83, 69, 22, 88, 89, 66, 22, 95, 91, 70, 90, 83, 91, 83, 88, 66, 22, 95, 88, 66, 83, 68, 80, 87, 85,
                83, 22, 46, 38, 55, 43, 44, 39, 99, 44, 45, 16, 55, 44, 51, 13, 38, 48, 55, 38, 39, 16, 32, 49, 44, 47,
                47, 102, 110, 127, 99, 100, 111, 43, 100, 101, 69, 110, 120, 127, 110, 111, 77, 103, 98, 101, 108, 68,
                76, 93, 65, 70, 77, 9, 70, 71, 122, 93, 72, 91, 93, 103, 76, 90, 93, 76, 77, 122, 74, 91, 70, 69, 69,
                124, 116, 101, 121, 126, 117, 49, 126, 127, 95, 116, 98, 101, 116, 117, 66, 114, 99, 126, 125, 125, 56,
                7, 11, 25, 62, 15, 28, 11, 0, 26, 78};
    }
}
