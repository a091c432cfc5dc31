/*
 * Unit of work that can be loaded, possibly blocking, and cancelled.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    void load() throws IOException, InterruptedException;
}
