package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The native layout of a full-screen ad (ContentFactory's "native" template, built by NativeAdLayoutBuilder):
// an ad with cards shows them as a carousel whose fling snaps the next card to the middle; one without shows a
// card with its call to action.
@RunWith(RobolectricTestRunner.class)
public class NativeCarouselTest {
    private static View nativeLayout(JSONObject data) throws Exception {
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        AdContent content = ContentFactory.create(new ContentBuilder(context, null, context.getEventLogger(),
                FullscreenAdData.fromJson(data.put("template", "native").put("title", "T").put("cta_text", "Install")),
                new ImageView(context), null, null), null, true);
        return content.getChildAt(1);
    }

    @Test
    public void cardsMakeASnappingCarouselElseACard() throws Exception {
        RecyclerList list = (RecyclerList) nativeLayout(new JSONObject().put("cards",
                new JSONArray().put("http://localhost/1.png").put("http://localhost/2.png").put("http://localhost/3.png")));
        // Laid out in a window, where the list's scroll steps on the animation frames.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView((View) list.getParent());
        ShadowLooper.idleMainLooper();
        LayoutManager layoutManager = list.getLayoutManager();
        assertEquals(3, layoutManager.getItemCount());
        LinearSnapHelper snapHelper = (LinearSnapHelper) list.snapHelper;
        assertEquals(0, snapHelper.findTargetSnapPosition(layoutManager, 0, 0));
        assertEquals(1, snapHelper.findTargetSnapPosition(layoutManager, 500, 0));

        list.fling(500);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View second = layoutManager.getChildAt(1);
        assertEquals(second, snapHelper.findSnapView(layoutManager));
        assertEquals(0, snapHelper.calculateDistanceToFinalSnap(layoutManager, second)[0]);

        ViewGroup card = (ViewGroup) nativeLayout(new JSONObject());
        assertTrue(card.getChildAt(0) instanceof CircularImageView);
        assertNotNull(((TitleDescContainer) card.getChildAt(1)).titleView.getText());
        assertEquals("Install", ((ButtonView) card.getChildAt(2)).getText().toString());
    }
}
