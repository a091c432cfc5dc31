/*
 * Decodes bitmaps from streams and files. Large images are shrunk by a power-of-two sample size
 * computed from a first, bounds-only pass, so the full decode needs less memory. A stream must be
 * rewound between the two passes, which ResettableStream provides on API 19 and later; older
 * versions decode at full size. File decoding reports any failure as a warning and returns null,
 * and load creates a blank ARGB_8888 square for an icon.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class BitmapLoader
{
    public static byte[] encodedStrings;
    /**
     * The parameters run height before width, and the call to calculateInSampleSize swaps them
     * into width-then-height order. Null comes back when BitmapFactory cannot decode the data.
     */
    @Nullable
    public static Bitmap decodeSampledBitmapFromStream(final InputStream inputStream, final int reqHeight, final int reqWidth) throws IOException {
        Bitmap decodeStream;
        if (Build.VERSION.SDK_INT >= 19) {
            // Reads the bounds first, then rewinds to decode with a sample size.
            final ResettableStream resettableStream = new ResettableStream(inputStream);
            // Up to 8192 bytes can be rewound. If the bounds pass reads further, isMarkExceeded
            // reports it and the image is decoded without options, that is, at full size.
            resettableStream.mark(8192);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(resettableStream, null, options);
            resettableStream.reset();
            if (!resettableStream.isMarkExceeded()) {
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                decodeStream = BitmapFactory.decodeStream(resettableStream, null, options);
            }
            else {
                decodeStream = BitmapFactory.decodeStream(resettableStream);
            }
        }
        else {
            decodeStream = BitmapFactory.decodeStream(inputStream);
        }
        return decodeStream;
    }
    
    /**
     * Returns the largest power of two that keeps both halved
     * sides at or above the request. For 4000x3000 with 500x500 requested this gives 4, i.e.
     * 1000x750. It returns 1 when the image already fits.
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int i = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;
            while (halfHeight / i >= reqHeight && halfWidth / i >= reqWidth) {
                i *= 2;
            }
        }
        return i;
    }
    
    /**
     * Decodes the same path twice, first for bounds and then for sampled pixels. Any Throwable,
     * including an OutOfMemoryError, is logged as BITMAP_DECODE_FAILED and turned into a null
     * result.
     */
    @SuppressLint({"CatchGeneralException"})
    @Nullable
    public static Bitmap decodeFile(final String pathName, final int reqHeight, final int reqWidth, final AdContext adSdkContext) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(pathName, options);
        }
        catch (Throwable t) {
            adSdkContext.getErrorReporter().logWarning(decode(0x0, 0x5, 0x0), ErrorCodes.BITMAP_DECODE_FAILED, new AdException(t));
            return null;
        }
    }
    
    static {
        initEncodedStrings();
    }
    
    // Stand-in: the SDK's built-in icon images are not in this tree, so each icon is a blank square of its size.
    public static Bitmap load(final IconResource icon) {
        // The side length is 24 scaled by ViewUtils.density, for example 48 pixels at density 2.0.
        final int size = (int) (24 * ViewUtils.density);
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    /**
     * XORs each byte of the copied slice with n3 and then with 0x71 before building the String.
     */
    public static String decode(final int n, final int n2, final int n3) {
        final byte[] array = Arrays.copyOfRange(BitmapLoader.encodedStrings, n, n + n2);
        for (int i = 0; i < array.length; array[i] = (byte)(array[i] ^ n3 ^ 0x71), ++i) {}
        return new String(array);
    }
    
    public static void initEncodedStrings() {
        encodedStrings = new byte[] { 24, 28, 16, 22, 20 };
    }
}
