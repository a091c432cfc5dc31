/*
 * Tests the device signal layer. A SignalSource from SignalManager collects named signals, each
 * written as a small JSON object holding a value or a status, and joins them into a token. One
 * test fakes brand, model, locale, time zone, package contents and keyguard state, and checks each
 * signal's JSON. Another covers value and status encoding and token filtering. A third waits for
 * the requested and scheduled signal reports to reach the event endpoint. The last checks what the
 * cell strength signal needs.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStub;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SignalSourceTest {
    @Test
    public void collectsTheDeviceSignals() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("rocket-9");
        Locale.setDefault(new Locale("de", "AT"));
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Asia/Tokyo"));
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Two activity entries and one requested permission give the count 2 and the one-item list
        // below.
        own.activities = new ActivityInfo[] {new ActivityInfo(), new ActivityInfo()};
        own.requestedPermissions = new String[] {"android.permission.INTERNET"};
        Shadows.shadowOf(app.getPackageManager()).installPackage(own);
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);

        SignalSource source = SignalManager.getInstance().createSignalSource(new AdContext(app), true);
        Map<String, String> signals = source.getSignals();

        assertEquals("{\"string\":\"acme\"}", signals.get("BrandSignal"));
        assertEquals("{\"string\":\"rocket-9\"}", signals.get("ModelSignal"));
        // Country comes from the default locale's region, AT for de_AT.
        assertEquals("{\"string\":\"AT\"}", signals.get("CountrySignal"));
        // org.json escapes the slash in the zone id, giving Asia\/Tokyo.
        assertEquals("{\"string\":\"Asia\\/Tokyo\"}", signals.get("TimeZoneIdSignal"));
        // Tokyo is UTC+9 with no daylight saving, so the offset is 9 × 3600 = 32400 seconds.
        assertEquals("{\"v\":32400}", signals.get("TimeZoneOffsetSignal"));
        assertEquals("{\"v\":true}", signals.get("DeviceSecureSignal"));
        assertEquals("{\"v\":2}", signals.get("ActivityCountSignal"));
        assertEquals("{\"list\":[\"android.permission.INTERNET\"]}", signals.get("RequestedPermissionsSignal"));
        assertTrue(signals.get("PackageNameSignal").contains(app.getPackageName()));
        // The telephony service is looked up under a hidden name, so the SIM state is unavailable.
        assertEquals("{\"status\":\"UNAVAILABLE\"}", signals.get("SimStateSignal"));
        // Robolectric's package has no signatures: the signal throws and is kept as UNAVAILABLE.
        assertEquals("{\"status\":\"UNAVAILABLE\"}", signals.get("CertificateHashesCollector"));
        // The token is one JSON object holding each signal under its name, with the same JSON the
        // map gives.
        assertEquals(signals.get("BrandSignal"), new JSONObject(source.getToken()).getJSONObject("BrandSignal").toString());
        // The collected map is also kept as DefaultSignalSource's cached signals.
        assertEquals(signals, DefaultSignalSource.getCachedSignals());
    }

    @Test
    public void writesStatusOrValueAndFiltersTheToken() throws Exception {
        BuildValueCollector collector = new BuildValueCollector(RuntimeEnvironment.getApplication(), new ConfigProvider().getConfig());
        // A status value writes only its status, while an int value writes no status field.
        assertEquals("{\"status\":\"UNSUPPORTED\"}", collector.statusValue(SignalStatus.UNSUPPORTED).writeJson(new JSONObject()).toString());
        assertFalse(collector.intValue(7).writeJson(new JSONObject()).toString().contains("status"));
        // isEqualTo compares the values, so 7 matches 7 but not 8.
        assertTrue(collector.intValue(7).isEqualTo(collector.intValue(7)));
        assertFalse(collector.intValue(7).isEqualTo(collector.intValue(8)));

        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        // The filter keeps only the two named signals, so the token has exactly two entries.
        JSONObject token = new JSONObject(SignalManager.getInstance().createSignalSource(context, false)
                .getFilteredToken(StringFilters.acceptOneOf("BrandSignal", "SdkIntSignal")));
        assertEquals(2, token.length());
        assertTrue(token.has("SdkIntSignal"));
    }

    // The signals go to the signal callback (EventLogger2), which reports them as errors (code 3201)
    // that the event endpoint takes.
    @Test
    public void reportsTheSignalsThatTheConfigRequestsAndThenOnSchedule() throws Exception {
        AdContext context = EventLoggingTest.initialisedSdk();
        AdServiceStub stub = AdServiceStub.start();
        try {
            // One request naming BrandSignal, passed in the config with state 1.
            JSONObject request = new JSONObject().put(BiometricSignalManager.decode(9, 2, 53), "BrandSignal");
            new ConfigProvider().apply(context, config(1, new JSONArray().put(request)));
            Map<String, JSONObject> reports = new HashMap<>();
            // Polls up to 100 times, 100 ms apart, flushing events each round, until reports of
            // two kinds have been found.
            for (int i = 0; i < 100 && reports.size() < 2; i++) {
                Thread.sleep(100);
                EventLoggingTest.sendNow(context);
                for (AdServiceStub.Request sent : stub.requests) {
                    // Only posts to the event batch path matter. Their form carries the events and
                    // a map of tokens.
                    if (!sent.path.endsWith(EventBatchSender.PATH)) {
                        continue;
                    }
                    Map<String, String> form = AdServiceStub.form(sent.body);
                    JSONArray events = new JSONArray(form.get(EventBatchSender.EVENTS));
                    JSONObject tokens = new JSONObject(form.get(EventBatchSender.TOKENS));
                    for (int j = 0; j < events.length(); j++) {
                        JSONObject event = events.getJSONObject(j);
                        // A 3201 event names a token id. The report is read from the token map by
                        // that id and kept under its kind, such as REQUESTED or SCHEDULED.
                        if ("3201".equals(event.getJSONObject(EventLoggingTest.key(26, 4, 47)).optString(ErrorReportTask.decodeString(142, 12, 85)))) {
                            JSONObject report = new JSONObject(tokens.getString(event.getString(EventLoggingTest.key(30, 8, 87))));
                            reports.put(report.getString(EventLogger2.decodeString(6, 4, 27)), report);
                        }
                    }
                }
            }
            assertEquals(2, reports.size());
            // The requested report holds BrandSignal's JSON, encoded by SignalEncoder with a
            // ParamsProvider key. The test rebuilds that JSON from Build.BRAND and encodes it the
            // same way.
            String brand = new JSONObject().put("BrandSignal", new JSONObject().put("string", Build.BRAND)).toString();
            assertEquals(SignalEncoder.encode(brand, ParamsProvider.decodeString(0, 23, 124)),
                    reports.get("REQUESTED").getString(EventLogger2.decodeString(3, 3, 83)));
            assertTrue(reports.get("SCHEDULED").getInt(EventLogger2.decodeString(10, 3, 59)) > 1);
        } finally {
            // Setting state 0 in finally stops the signal work even after a failed assertion.
            // Afterwards the background handler thread must be gone.
            new ConfigProvider().apply(context, config(0, new JSONArray()));
            stub.stop();
        }
        assertNull(BackgroundThreads.getInstance().handlerThread);
    }

    // The cell signal gives the first cell's level only with the phone-state permission and a cell; it is
    // unavailable otherwise. (A context that answers the telephony service under any name reaches it.)
    @Test
    public void cellStrengthNeedsThePermissionAndACell() throws Throwable {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Every service name returns the real TelephonyManager.
        Signal cell = new TelephonySignalCollector(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return phone;
            }
        }, new ConfigProvider().getConfig()).createCellStrengthSignal();
        InitGuard.check(new AdContext(app));
        String unavailable = "{\"status\":\"UNAVAILABLE\"}";
        // Without READ_PHONE_STATE the signal is unavailable.
        assertEquals(unavailable, cell.collect().writeJson(new JSONObject()).toString());
        Shadows.shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission alone isn't enough while the phone lists no cells.
        assertEquals(unavailable, cell.collect().writeJson(new JSONObject()).toString());
        // One LTE cell at RSRP -90 is the first cell, and its level 3 becomes the value.
        Shadows.shadowOf(phone).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder().setCellSignalStrength(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(-90).build()).build()));
        assertEquals("{\"v\":3}", cell.collect().writeJson(new JSONObject()).toString());
    }

    /**
     * Same config shape as in SignalCaptureTest, but with the caller's list of signal requests.
     */
    private static String config(int state, JSONArray requests) throws Exception {
        JSONObject signals = new JSONObject().put(BiometricSignalManager.decode(0, 2, 80), state)
                .put(BiometricSignalManager.decode(2, 2, 98), requests);
        return new JSONObject().put(BiometricSignalManager.decode(7, 2, 74), signals).toString();
    }
}
