/*
 * Starts the loopback ad service, runs the listener-less initializeAsync and waits only until its
 * config request reaches the service. It then calls initWithWrapper with a listener and expects a
 * success result and an initialised SDK. The config endpoint must have been hit once in total.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adservice.AdServiceStub;

import com.jalveren.ads.AudienceNetworkAds;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdsInitializer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Implicit init sets the SDK up without a listener; a later explicit init still answers its listener.
@RunWith(RobolectricTestRunner.class)
public class ImplicitInitTest {
    @Test
    public void implicitInitThenExplicitInit() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        try {
            AdContext context = new AdContext(RuntimeEnvironment.getApplication());
            AdsInitializer.initializeAsync(context);
            long end = System.currentTimeMillis() + 20000;
            // Waits until the service has seen the config request, for up to 20 seconds, not until
            // initialisation has finished.
            while (stub.find("/sdk/config") == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // Seeing the config request is not enough here: the implicit start alone must not yet
            // count as initialised.
            assertFalse(AdsInitializer.isInitialized());
            BlockingQueue<AudienceNetworkAds.InitResult> results = new ArrayBlockingQueue<>(1);
            AdsInitializer.initWithWrapper(context, null, results::add, 1);
            assertTrue(results.poll(10, TimeUnit.SECONDS).isSuccess());
            assertTrue(AdsInitializer.isInitialized());
            // A count of 1 shows that the explicit init did not fetch the config a second time.
            assertEquals(1, stub.requests.stream().filter(r -> r.path.equals("/sdk/config")).count());
        } finally {
            stub.stop();
        }
    }
}
