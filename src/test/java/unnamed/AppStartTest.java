/*
 * Starts the loopback ad service, launches MainActivity through Robolectric and waits until its
 * status view reports the end of SDK initialisation. It then checks that the config and
 * bidder-token endpoints were called and that the bidder token is persisted in the prefs. A second
 * initialisation through AdsInitializer must succeed without a second config request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import com.jalveren.ads.AudienceNetworkAds;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdExecutors;
import com.jalveren.ads.redexgen.core.AdsInitializer;
import com.jalveren.ads.redexgen.core.DefaultSignalSource;
import com.jalveren.ads.redexgen.core.ParamsProvider;
import com.jalveren.ads.redexgen.core.SdkSettings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The app's start: launches MainActivity, which initialises the SDK against the ad service's stand-in.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startInitialisesTheSdk() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        stub.sdkSettings = "{\"tracking\":true}";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits up to 20 seconds, idling the main looper on each pass so that work posted to
            // it can run and update the status text.
            long end = System.currentTimeMillis() + 20000;
            while (!activity.status.getText().toString().startsWith("Init ") && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            System.out.println("MainActivity shows: " + activity.status.getText());
            // A timeout also fails here, because the status then does not start with "Init
            // succeeded".
            assertTrue(activity.status.getText().toString().startsWith("Init succeeded"));
            assertNotNull(stub.find("/sdk/config"));
            assertNotNull(stub.find("/sdk/bidder_token"));
            assertEquals(stub.sdkSettings, SdkSettings.get(activity).getValue());
            // The bidder token is computed once at init and kept in the prefs.
            AdExecutors.ioExecutor.submit(() -> { }).get();
            String token = SdkSettings.get(activity).prefs.getString(ParamsProvider.decodeString(0, 23, 124), null);
            assertNotNull(token);
            assertEquals(DefaultSignalSource.getCachedToken(), token);

            // The one-slot queue receives the listener's result; poll waits up to 10 seconds and
            // returns null on timeout, which fails at isSuccess.
            BlockingQueue<AudienceNetworkAds.InitResult> again = new ArrayBlockingQueue<>(1);
            AdContext context = new AdContext(RuntimeEnvironment.getApplication());
            AdsInitializer.initializeSync(context);
            AdsInitializer.initWithWrapper(context, null, again::add, 1);
            AudienceNetworkAds.InitResult result = again.poll(10, TimeUnit.SECONDS);
            assertTrue(result.isSuccess());
            // One config request over the whole test means the second initialisation reused the
            // first one's state instead of fetching again.
            assertEquals(1, stub.requests.stream().filter(r -> r.path.equals("/sdk/config")).count());
        } finally {
            stub.stop();
        }
    }
}
