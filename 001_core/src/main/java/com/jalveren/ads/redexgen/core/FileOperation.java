/*
 * Callback that performs one action on a file and may throw IOException.
 */
package com.jalveren.ads.redexgen.core;

import java.io.File;
import java.io.IOException;

public interface FileOperation {
    void run(File file) throws IOException;
}
