/*
 * Robolectric tests of the in-SDK browser that an ad click on an https link opens. Each test goes
 * through clickAndOpen, which runs the click action, reads the Intent it started and builds AdHost
 * from that Intent; the host's view is a WebNavigator that wraps a BrowserWebView. The shadow web
 * view records loads but runs no pages, so the tests fire the stored WebViewClient and
 * WebChromeClient callbacks by hand and then check the header, the progress bar and the host
 * Activity. Back and close reach the host through the AdContext that wraps it.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The Robolectric application; its shadow queues every Activity started through it, and
     * getNextStartedActivity takes them from that queue one at a time.
     */
    final Application app = RuntimeEnvironment.getApplication();

    // Clicks an ad's link and starts the Activity that the click asked for.
    WebNavigator clickAndOpen(String url) {
        AdContext context = new AdContext(app);
        // Runs the action at once, so the Intent it starts is already queued when the next line
        // reads it.
        AdActionFactory.create("ad-1", context, context.getEventLogger(), Uri.parse(url), new HashMap<>()).execute();
        Intent started = shadowOf(app).getNextStartedActivity();
        // An https link must stay inside the SDK, in its host Activity, rather than leave for
        // another app.
        assertEquals(AdHost.class.getName(), started.getComponent().getClassName());
        // setup drives create, start and resume so the host's view exists; the cast fails if that
        // view is not a WebNavigator.
        return (WebNavigator) Robolectric.buildActivity(AdHost.class, started).setup().get().view;
    }

    @Test
    public void adLinkOpensTheBrowserAndThePageReachesTheHeader() {
        String url = "https://shop.example/item";
        WebNavigator browser = clickAndOpen(url);
        BrowserWebView web = browser.webView;
        // The browser's first load is the clicked URL itself.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Page start with a null favicon, then 40% progress: while loading, the bar shows 40 and
        // is visible, and the header takes the title from the chrome client and the URL from the
        // page start.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Item page");
        assertEquals("Item page", browser.header.titleView.getText().toString());
        assertEquals(url, browser.header.urlView.getText().toString());
        assertEquals(40, browser.progressBar.getProgress());
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        // A finished page hides the bar as INVISIBLE rather than GONE, so its space in the layout
        // stays.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());
        browser.header.closeButton.performClick();
        // The view's context is the AdContext whose base is the host, so closing the browser must
        // finish that Activity.
        assertTrue(((AdHost) ((AdContext) browser.getContext()).getBaseContext()).isFinishing());
    }

    @Test
    public void backGoesBackInThePageThenClosesTheBrowser() {
        WebNavigator browser = clickAndOpen("https://shop.example/");
        AdHost host = (AdHost) ((AdContext) browser.getContext()).getBaseContext();
        // With history to return to, back calls goBack once and the host stays open; once there is
        // no history, back finishes it.
        shadowOf(browser.webView).setCanGoBack(true);
        host.onBackPressed();
        assertEquals(1, shadowOf(browser.webView).getGoBackInvocations());
        assertFalse(host.isFinishing());
        shadowOf(browser.webView).setCanGoBack(false);
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void pageLinksOfOtherSchemesAndTheOpenButtonGoToAnotherApp() {
        String url = "https://shop.example/";
        WebNavigator browser = clickAndOpen(url);
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // Returning false for a link of the same scheme lets the WebView load it itself, so no
        // Activity starts.
        assertFalse(client.shouldOverrideUrlLoading(browser.webView, "https://shop.example/next"));
        assertNull(shadowOf(app).getNextStartedActivity());

        String store = "market://details?id=com.example.game";
        // A market link is taken over (true) and sent out as an Intent whose action is built with
        // the client's own decodeString helper and whose data is the link.
        assertTrue(client.shouldOverrideUrlLoading(browser.webView, store));
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(PageWebViewClient.decodeString(53, 26, 49), outside.getAction());
        assertEquals(Uri.parse(store), outside.getData());

        // The open button sends the current page URL out with no component set, so the system
        // chooses the app that handles it.
        browser.header.openButton.performClick();
        outside = shadowOf(app).getNextStartedActivity();
        assertEquals(LinkClickListener.decodeString(0, 26, 111), outside.getAction());
        assertEquals(Uri.parse(url), outside.getData());
        assertNull(outside.getComponent());
    }
}
