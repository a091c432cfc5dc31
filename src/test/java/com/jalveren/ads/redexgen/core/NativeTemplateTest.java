/*
 * Loads two text-only native ads through the manager from a local ad service stub and shows them
 * in a NativeAdScrollView in two ways. The first uses the SDK's 300-height template and the second
 * uses views from a host AdViewProvider. texts walks a view tree and collects each TextView's
 * text, and that list is how the template's content and order are checked. The stub is started
 * inside the test, so tearDown depends on the test having set it.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.NativeAdScrollView;
import com.jalveren.ads.NativeAdView;
import com.jalveren.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Issue 11's templates: the scroll view pages through the manager's ads, each in the SDK's template or the
// host's own view.
@RunWith(RobolectricTestRunner.class)
public class NativeTemplateTest {
    AdServiceStub stub;

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Visits children depth-first in child order, so the texts follow the layout's order. It adds
     * to out and returns the same list.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void scrollViewPagesThroughTheManagersAdsInTheTemplate() throws Exception {
        stub = AdServiceStub.start();
        List<JSONObject> ads = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ads.add(new JSONObject().put("title", "Title " + i).put("body", "Body " + i).put("call_to_action", "Install"));
        }
        stub.nativeAds.put("native-1", ads);
        NativeAdsManager manager = new NativeAdsManager(RuntimeEnvironment.getApplication(), "native-1", 2);
        // Caching is off, since these ads carry no media URLs.
        manager.loadAds(com.jalveren.ads.NativeAdBase.MediaCacheFlag.NONE);
        BannerLoadTest.idleUntil(manager::isLoaded);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdScrollView scrollView = new NativeAdScrollView(activity, manager, NativeAdView.Type.HEIGHT_300, null);
        activity.setContentView(scrollView);
        ShadowLooper.idleMainLooper();
        // The scroll view's first child is a pager with one page per ad.
        ViewPager pager = (ViewPager) scrollView.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The empty string between the title and AdChoices is a TextView the template leaves
        // without text for these ads.
        assertEquals(List.of("Title 0", "", "AdChoices", "Body 0", "Install"), texts(pager.getChildAt(0), new ArrayList<>()));
        // Jumps to the second page without a smooth scroll. Idling lets the pager lay the page out
        // before the whole pager is searched for its body text.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager, new ArrayList<>()).contains("Body 1"));

        // The host's own views: made for each ad in turn, released when the scroll view's pages go.
        List<String> made = new ArrayList<>();
        NativeAdScrollView hostViews = new NativeAdScrollView(activity, manager, new NativeAdScrollView.AdViewProvider() {
            public View createView(NativeAd nativeAd, int position) {
                made.add(position + ":" + nativeAd.getAdBodyText());
                TextView view = new TextView(activity);
                view.setText(nativeAd.getAdBodyText());
                return view;
            }

            public void destroyView(NativeAd nativeAd, View view) {
                made.add("destroyed:" + nativeAd.getAdBodyText());
            }
        });
        activity.setContentView(hostViews);
        ShadowLooper.idleMainLooper();
        // The host views are made in position order, and nothing is destroyed while the scroll
        // view stays in the window.
        assertEquals(List.of("0:Body 0", "1:Body 1"), made);
    }
}
