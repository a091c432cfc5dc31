package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.jalveren.ads.internal.view.FullScreenAdToolbar;

// The toolbar of a full-screen ad (FullScreenAdToolbar, or CompactAdToolbar where the settings ask for
// it): its close control, the countdown's progress and the ad's page details.
public abstract class AdToolbarView extends LinearLayout {
    public float progress;
    @Nullable
    public ImageProvider pageImage;
    public String clientToken = "";
    public int pageDetails;
    public String pageDescription = "";

    public AdToolbarView(AdContext context) {
        super(context);
    }

    public abstract int getToolbarHeight();

    public abstract void applyColors(AdColors colors, boolean fullscreen);

    public abstract void setToolbarActionMode(int toolbarActionMode);

    public abstract void setToolbarListener(@Nullable FullScreenAdToolbar.ToolbarListener listener);

    public final void setPageDetails(ImageProvider pageImage, String clientToken, int pageDetails, String pageDescription) {
        this.pageImage = pageImage;
        this.clientToken = clientToken;
        this.pageDetails = pageDetails;
        this.pageDescription = pageDescription;
    }

    // The countdown's progress, 0 to 100.
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
