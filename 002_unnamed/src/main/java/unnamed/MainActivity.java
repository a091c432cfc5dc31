/*
 * Starts the ad SDK as soon as the activity is created and shows a TextView that first holds a
 * waiting message. onInitialized then replaces that message with the init outcome and its message.
 * The view is created before initialisation begins because the callback writes to it. The update
 * is posted with runOnUiThread so that it reaches the view on the UI thread whichever thread
 * delivers the callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jalveren.ads.AudienceNetworkAds;
import com.jalveren.ads.internal.settings.MultithreadedBundleWrapper;
import com.jalveren.ads.redexgen.core.AdContext;
import com.jalveren.ads.redexgen.core.AdsInitializer;

// The app's start: initialises the ad SDK and shows the result it gets.
public class MainActivity extends Activity implements AudienceNetworkAds.InitListener {
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("Initialising the ad SDK");
        setContentView(status);
        AdsInitializer.initWithWrapper(new AdContext(getApplicationContext()),
                new MultithreadedBundleWrapper(new Bundle()), this, 1);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        runOnUiThread(() -> status.setText("Init " + (result.isSuccess() ? "succeeded" : "failed")
                + ": " + result.getMessage()));
    }
}
