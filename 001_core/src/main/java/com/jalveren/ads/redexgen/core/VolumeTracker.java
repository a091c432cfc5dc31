package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

// Follows the device's media volume while an ad plays: an AdSettingsObserver on the system settings tells
// it of each change.
public class VolumeTracker {
    public final Context context;
    public final AdSettingsObserver settingsObserver;
    public float volume;
    // The ad's key that its viewability reports go under.
    public String reportKey = "";

    public VolumeTracker(Context context) {
        this.context = context;
        this.settingsObserver = new AdSettingsObserver(new Handler(Looper.getMainLooper()), this);
        onSettingsChanged();
    }

    public final void start() {
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
    }

    public final void stop() {
        this.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
    }

    // The media stream's volume, 0 to 1.
    public void onSettingsChanged() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volume = max == 0 ? 0.0f : (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
    }

    public static EventLogger getReporter(VolumeTracker controller) {
        return new AdContext(controller.context).getEventLogger();
    }

    public static String getReportKey(VolumeTracker controller) {
        return controller.reportKey;
    }

    // What a viewability report carries: the volume the ad played at and how long it was seen.
    public static Map<String, String> buildReportData(VolumeTracker controller, long timeMs) {
        Map<String, String> data = new HashMap<>();
        data.put("volume", String.valueOf(controller.volume));
        data.put("time_ms", String.valueOf(timeMs));
        return data;
    }
}
