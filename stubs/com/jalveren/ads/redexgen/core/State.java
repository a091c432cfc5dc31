// Stand-in for the scrolling list's State (RecyclerView.State, repackaged from an outside library), which a
// SmoothScroller is handed with its target; nothing here reads it.
package com.jalveren.ads.redexgen.core;

public final class State {
}
