/*
 * Holds the process-wide motion-signal controller: getInstance lazily creates one shared instance,
 * configure turns a map of numeric rule keys into a TapDetector plus a list of SignalTypes for a
 * ShakeDetector, and onMotionEvent posts touch events to a SignalHandler on a background looper.
 * The static active flag gates that posting. Within this class only configure sets it true, and
 * only when key 10800 has an applicable rule, while reset clears it. flush stops shake detection
 * and resets, so no events are forwarded again until configure runs.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

public final class BiometricController {
    /**
     * Static, so the gate is shared by every instance, not only the singleton.
     */
    public static final AtomicBoolean active;
    public final Context context;
    public final SignalMetrics metrics;
    @Nullable
    public static BiometricController instance;
    public TapDetector tapDetector;
    public ShakeDetector shakeDetector;
    public final SignalConfig options;
    public SignalHandler handler;
    /**
     * Created by reset; shakeDetector is only assigned in configure after reset has run, so this
     * list is non-null whenever flush passes it to stop.
     */
    public List<SignalType> signalTypes;
    static {
        active = new AtomicBoolean();
    }
    public BiometricController(final SignalConfig options, final Context context) {
        super();
        this.options = options;
        // Messages posted to this handler are processed on the worker thread's looper, not on the
        // caller's thread.
        this.handler = new SignalHandler(this, BackgroundThreads.getInstance().getWorkerThread().getLooper());
        this.context = context;
        this.metrics = options.getMetricsMode();
    }
    
    /**
     * Synchronized so concurrent first callers get the same instance; once it exists, the context
     * and config passed to later calls are ignored.
     */
    public static synchronized BiometricController getInstance(final Context context, final SignalConfig signalConfig) {
        if (BiometricController.instance == null) {
            BiometricController.instance = new BiometricController(signalConfig, context);
        }
        return BiometricController.instance;
    }
    
    public static TapDetector getTapDetector(final BiometricController controller) {
        return controller.tapDetector;
    }
    
    private synchronized void reset() {
        BiometricController.active.set(false);
        this.signalTypes = new ArrayList<SignalType>();
    }
    
    /**
     * Stopping comes before reset replaces the list, so stop receives the same types the detector
     * was started with.
     */
    public final synchronized void flush() {
        if (this.shakeDetector != null) {
            this.shakeDetector.stop(this.signalTypes);
        }
        this.reset();
    }
    
    /**
     * reset runs first, so a map without an applicable 10800 entry leaves forwarding off even if
     * an older TapDetector remains. Null rules and rules not applying to config are skipped, and
     * unlisted keys are ignored. Example: {10800 applicable, 10812 applicable, 10813 not
     * applicable} gives a new TapDetector, active true and signalTypes [SIGNAL_10812].
     */
    public final synchronized void configure(final Map<Integer, SignalRule> map, final SignalState config) {
        this.reset();
        // Built from the whole map, skipped entries included, and shared by both detectors.
        final SignalMap signalMap = new SignalMap(this.options, map);
        for (final Map.Entry<Integer, SignalRule> entry : map.entrySet()) {
            final SignalRule signalRule = entry.getValue();
            if (signalRule == null || !signalRule.appliesTo(config)) {
                continue;
            }
            switch (entry.getKey()) {
                case 10800: {
                    this.tapDetector = new TapDetector(this.context, signalMap, this.metrics);
                    BiometricController.active.set(true);
                    continue;
                }
                case 10810: {
                    this.signalTypes.add(SignalType.SIGNAL_10810);
                    continue;
                }
                case 10811: {
                    this.signalTypes.add(SignalType.SIGNAL_10811);
                    continue;
                }
                case 10812: {
                    this.signalTypes.add(SignalType.SIGNAL_10812);
                    continue;
                }
                case 10813: {
                    this.signalTypes.add(SignalType.SIGNAL_10813);
                    continue;
                }
                case 10815: {
                    this.signalTypes.add(SignalType.SIGNAL_10815);
                    continue;
                }
                case 10814: {
                    this.signalTypes.add(SignalType.SIGNAL_10814);
                    continue;
                }
                case 10816: {
                    this.signalTypes.add(SignalType.SIGNAL_10816);
                    continue;
                }
                case 10818: {
                    this.signalTypes.add(SignalType.SIGNAL_10818);
                    continue;
                }
                case 10817: {
                    this.signalTypes.add(SignalType.SIGNAL_10817);
                    continue;
                }
                case 10819: {
                    this.signalTypes.add(SignalType.SIGNAL_10819);
                    continue;
                }
                case 10820: {
                    this.signalTypes.add(SignalType.SIGNAL_10820);
                    continue;
                }
            }
        }
        (this.shakeDetector = new ShakeDetector(this.context, signalMap, this.metrics)).start(this.signalTypes);
        // Rebuilds the handler when its looper thread has ended so later motion events are not
        // queued on a dead looper.
        if (!this.handler.getLooper().getThread().isAlive()) {
            this.handler = new SignalHandler(this, BackgroundThreads.getInstance().getWorkerThread().getLooper());
        }
    }
    
    /**
     * Returns false without posting while inactive; true means a message was sent, since the
     * result of sendMessage is not checked. The event object itself is carried in message.obj.
     */
    public final synchronized boolean onMotionEvent(final MotionEvent event) {
        if (!BiometricController.active.get()) {
            return false;
        }
        final Message message = new Message();
        message.what = EventType.MOTION_EVENT.ordinal();
        message.obj = event;
        this.handler.sendMessage(message);
        return true;
    }
}
