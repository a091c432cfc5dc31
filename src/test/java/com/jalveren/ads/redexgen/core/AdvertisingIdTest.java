/*
 * Checks how AdvertisingIdManager.refresh chooses, keeps and reads back the advertising id. setUp
 * wraps the SDK's error reporter in a dynamic proxy that records only each warning code, and gives
 * that proxy to the AdContext. It also saves the SDK settings for tearDown to restore and makes
 * bindService connect at once. serveId registers a Binder that answers the id or the limit flag,
 * and serveLoader places a one-row cursor at the loader's content URI. Each test sets settings
 * keys, calls refresh and checks the static snapshot's id, limit flag and source, plus the
 * recorded warnings.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowApplication;

// The advertising id: refresh asks the device's id service (a stand-in binder bound through Robolectric)
// or the id loader's content provider (a stand-in cursor), keeps what it gets and reads it back.
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {
    private final List<Integer> warnings = new ArrayList<>();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private AdContext context;
    private String settings;

    @Before
    public void setUp() {
        // Every proxied call returns null. For logWarning, the second argument is kept as the
        // warning code, so a test can assert exactly which warnings refresh raised.
        SdkErrorReporter reporter = (SdkErrorReporter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SdkErrorReporter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logWarning")) {
                        warnings.add((Integer) args[1]);
                    }
                    return null;
                });
        context = new AdContext(RuntimeEnvironment.getApplication()) {
            @Override
            public SdkErrorReporter getErrorReporter() {
                return reporter;
            }
        };
        settings = SdkSettings.get(context).getValue();
        // With this set, binding calls onServiceConnected directly, so the binder's answer is
        // available while refresh is still running.
        app.setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    @After
    public void tearDown() {
        SdkSettings.get(context).saveConfigValue(settings);
    }

    // The stand-in id service: answers the id and the limit-tracking flag that the test sets.
    private void serveId(String id, boolean limitAdTracking) {
        app.setComponentNameAndServiceForBindService(new ComponentName(AdIdProvider.PACKAGE, "IdService"), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface checks that the caller wrote AdIdProvider.DESCRIPTOR first.
                // writeNoException must come before the result, in the order that AIDL replies
                // use.
                data.enforceInterface(AdIdProvider.DESCRIPTOR);
                reply.writeNoException();
                if (code == AdIdProvider.GET_ID) {
                    reply.writeString(id);
                } else {
                    // Any code other than GET_ID is answered with the limit flag as an int: 1 for
                    // true, 0 for false.
                    reply.writeInt(limitAdTracking ? 1 : 0);
                }
                return true;
            }
        });
    }

    // The stand-in id loader: its content provider answers one row.
    private void serveLoader(String attributionId, String id) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(AdvertisingIdLoader.decodeString(0, 3, 27),
                AdvertisingIdLoader.decodeString(63, 9, 30), AdvertisingIdLoader.decodeString(72, 14, 112)));
        // The row's values are the attribution id, the id and the string true, in the column order
        // set above.
        cursor.setResults(new Object[][]{{attributionId, id, "true"}});
        shadowOf(context.getContentResolver()).setCursor(Uri.parse(AdvertisingIdLoader.decodeString(3, 60, 78)), cursor);
    }

    private void assertSnapshot(String id, boolean limitAdTracking, AdIdSource source) {
        AdIdSnapshot snapshot = AdvertisingIdManager.getAdIdSnapshot();
        assertEquals(id, snapshot.getAdvertisingId());
        assertEquals(limitAdTracking, snapshot.isLimitAdTracking());
        assertEquals(source, snapshot.getSource());
    }

    @Test
    public void refreshKeepsTheServiceIdAndReadsItBackWhileFresh() throws Exception {
        serveId("id-1", true);
        AdvertisingIdManager.refresh(context);
        assertSnapshot("id-1", true, AdIdSource.PROVIDER);

        // Kept in prefs: within the cache time the next refresh reads it back and asks no one.
        SdkSettings.get(context).saveConfigValue(new JSONObject()
                .put(CacheSettings.decryptString(0x0, 0x19, 0x66), 3600000L).toString());
        serveId("id-2", false);
        AdvertisingIdManager.refresh(context);
        assertSnapshot("id-1", true, AdIdSource.STORED);

        // Once the cache-time key is cleared, refresh asks the service again and picks up id-2 and
        // its false flag.
        SdkSettings.get(context).saveConfigValue("{}");
        AdvertisingIdManager.refresh(context);
        assertSnapshot("id-2", false, AdIdSource.PROVIDER);
        assertEquals(new ArrayList<>(), warnings);
    }

    @Test
    public void refreshWithNoProviderReportsItsError() {
        // When no service can be bound, the snapshot holds no id, the flag true and source NONE.
        // Exactly one PROVIDER_FAILURE warning is recorded.
        app.declareActionUnbindable(AdIdProvider.ACTION);
        AdvertisingIdManager.refresh(context);
        assertSnapshot("", true, AdIdSource.NONE);
        assertEquals(Arrays.asList(ErrorCodes.PROVIDER_FAILURE), warnings);
    }

    @Test
    public void settingsPutTheLoaderFirstWithTheAttributionId() throws Exception {
        // With these two keys on, the loader's id-3 wins over the service's id-4, and the limit
        // flag is true even though the service would answer false.
        SdkSettings.get(context).saveConfigValue(new JSONObject()
                .put(CacheSettings.decryptString(0x6b, 0x10, 0x40), true)
                .put(CacheSettings.decryptString(0x36, 0x16, 0xa), true).toString());
        serveLoader("attribution-1", "id-3");
        serveId("id-4", false);

        AdvertisingIdManager.refresh(context);
        assertSnapshot("id-3", true, AdIdSource.LOADER);
        // The attribution id is read back only after loadFromStore, which shows that refresh
        // stored it.
        AdvertisingIdManager.loadFromStore(new AdvertisingIdStore(context));
        assertEquals("attribution-1", AdvertisingIdManager.getAttributionId());
    }

    // The service asked first answers an empty id: the loader's id is kept.
    @Test
    public void anEmptyServiceIdIsFilledFromTheLoader() throws Exception {
        SdkSettings.get(context).saveConfigValue(new JSONObject()
                .put(CacheSettings.decryptString(0x6b, 0x10, 0x40), true).toString());
        serveLoader("attribution-2", "id-5");
        serveId("", false);

        AdvertisingIdManager.refresh(context);
        // The id and source come from the loader, not from the service's empty answer.
        assertSnapshot("id-5", true, AdIdSource.LOADER);
    }
}
