/*
 * Supplies one CardImageView per image url to the carousel. getItemCount follows the list's size,
 * and createView sizes each card at three by two image units, adds horizontal margins and starts
 * its image load.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

// The carousel's cards (NativeAdLayoutBuilder): one image each, loaded from its url, spaced apart.
public final class CardAdapter extends Adapter {
    public final AdContext context;
    public final List<String> items;
    public final int spacing;

    public CardAdapter(AdContext context, List<String> items, int spacing) {
        this.context = context;
        this.items = items;
        this.spacing = spacing;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final View createView(ViewGroup parent, int position) {
        CardImageView card = new CardImageView(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                NativeAdLayoutBuilder.IMAGE_SIZE * 3, NativeAdLayoutBuilder.IMAGE_SIZE * 2);
        // The spacing is applied on both sides, so neighbouring cards sit twice the spacing apart.
        params.setMargins(this.spacing, 0, this.spacing, 0);
        card.setLayoutParams(params);
        new ImageLoader(card, this.context).load(this.items.get(position));
        return card;
    }
}
