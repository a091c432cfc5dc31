package com.jalveren.ads.redexgen.core;

import java.util.List;

// The cards of a carousel ad: each card's image url, in order (none for a single-card ad).
public final class CardList {
    public final List<String> items;

    public CardList(List<String> items) {
        this.items = items;
    }

    public final List<String> getItems() {
        return this.items;
    }
}
