/*
 * Callback pair told when an AdItem is added or removed.
 */
package com.jalveren.ads.redexgen.core;

public interface AdItemListener {
    void onItemAdded(final AdItem adItem);
    void onItemRemoved(final AdItem adItem);
}
