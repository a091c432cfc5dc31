package com.jalveren.ads.redexgen.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The part of a public view that the SDK runs: it hears the view's attach, visibility and focus changes and
// hands each on to the child parts attached to it.
public abstract class AdComponentViewApiBase {
    public final List<AdComponentViewApiBase> children = new ArrayList<>();

    public final void attachChildApi(AdComponentViewApiBase child) {
        this.children.add(child);
    }

    public void onAttachedToWindow() {
        for (AdComponentViewApiBase child : this.children) {
            child.onAttachedToWindow();
        }
    }

    public void onDetachedFromWindow() {
        for (AdComponentViewApiBase child : this.children) {
            child.onDetachedFromWindow();
        }
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        for (AdComponentViewApiBase child : this.children) {
            child.onVisibilityChanged(changedView, visibility);
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        for (AdComponentViewApiBase child : this.children) {
            child.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
