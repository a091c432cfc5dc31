/*
 * Turns the input stream read from a URI into a value of type T.
 */
package com.jalveren.ads.redexgen.core;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser<T> {
    T parse(Uri uri, InputStream inputStream) throws IOException;
}
