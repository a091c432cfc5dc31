// Stand-in for the scrolling list's adapter (RecyclerView.Adapter, repackaged from an outside library): the
// items that a RecyclerList shows, one view each.
package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.view.ViewGroup;

public abstract class Adapter {
    public abstract int getItemCount();

    public abstract View createView(ViewGroup parent, int position);
}
