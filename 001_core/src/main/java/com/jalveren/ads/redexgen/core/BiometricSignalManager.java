/*
 * Coordinates signal collection driven by a JSON command string. When the given SignalState is
 * enabled per HashUtil, the constructor builds the pipeline: an AdLifecycleController registered
 * as config listener, the shared BiometricController, and a ContextAdManager registered as release
 * listener. parseSignals reads one nested object, optionally applies a new SignalState through
 * updateConfig, then submits each named entry through sendSignal with one shared priority. The
 * static currentConfig is the state every instance consults, and sendSignal and handleMotionEvent
 * do nothing until initialize has stored a controller.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.concurrent.ThreadSafe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
@ThreadSafe
public final class BiometricSignalManager {
    /**
     * Null until initialize runs; its null check is the only marker of whether this manager has
     * been initialized.
     */
    public final AtomicReference<BiometricController> signalController = new AtomicReference<>();
    public final AtomicReference<AdLifecycleController> touchTracker = new AtomicReference<>();
    public final Context context;
    public final SignalConfig options;
    public SignalSender signalSender;
    public ConfigDispatcher listenerRegistry;
    public final LifecycleListenerList releaseListeners = new LifecycleListenerList();
    public ContextAdManager ruleCollector;
    /**
     * Static and shared by all managers; written by initialize and by updateConfig when the state
     * changes.
     */
    public static SignalState currentConfig;
    public static byte[] stringBytes;
    public static final AtomicReference<BiometricSignalManager> instance;
    static {
        // Fills the byte table before any decode call can run.
        initStrings();
        instance = new AtomicReference<>();
    }
    public BiometricSignalManager(final Context context, final SignalConfig options, final SignalState config) {
        super();
        this.context = context;
        this.options = options;
        this.signalSender = new SignalSender(this.context, this.options);
        // signalController was just created empty, so noController is always true here and
        // initialization depends only on HashUtil.isEnabled(config).
        final boolean noController = this.signalController.get() == null;
        boolean shouldInitialize = false;
        if (noController && HashUtil.isEnabled(config)) {
            shouldInitialize = true;
        }
        if (shouldInitialize) {
            this.initialize(config);
        }
    }
    /**
     * Synchronized with a re-check, so the pipeline is built at most once per manager even though
     * updateConfig calls this on every enabled update. touchTracker is registered before
     * notifyListeners, so it receives the initial config. It is started only when the sender is
     * active and the config is enabled.
     */
    private synchronized void initialize(final SignalState config) {
        if (this.signalController.get() == null) {
            ErrorReporter2.setErrorHandler(this.options.getErrorCallback());
            final AdLifecycleController touchTracker = new AdLifecycleController(this.options, this.signalSender);
            this.touchTracker.set(touchTracker);
            (this.listenerRegistry = new ConfigDispatcher()).addListener(touchTracker);
            final boolean senderActive = this.signalSender.isActive();
            boolean shouldStart = false;
            if (senderActive && HashUtil.isEnabled(config)) {
                shouldStart = true;
            }
            if (shouldStart) {
                touchTracker.start(config);
            }
            BiometricSignalManager.currentConfig = config;
            this.listenerRegistry.notifyListeners(config);
            // getInstance returns the process singleton, so several managers share one controller.
            this.signalController.set(BiometricController.getInstance(this.context, this.options));
            this.ruleCollector = new ContextAdManager(this.context, this.options);
            this.releaseListeners.addListener(this.ruleCollector);
            this.ruleCollector.startLoading(config, this.context);
            ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityWindowHook());
        }
    }
    /**
     * Returns true only when the state differs by equals from the static currentConfig. Example:
     * with A stored, receiving A again notifies nothing and returns false. listenerRegistry is
     * null only if no enabled state has ever arrived. ruleCollector is used only when enabled, and
     * in that case initialize has already run.
     */
    private boolean updateConfig(final SignalState currentConfig) {
        final boolean enabled = HashUtil.isEnabled(currentConfig);
        boolean changed = false;
        if (enabled) {
            this.initialize(currentConfig);
        }
        if (!currentConfig.equals(BiometricSignalManager.currentConfig)) {
            changed = true;
        }
        if (changed) {
            BiometricSignalManager.currentConfig = currentConfig;
            if (this.listenerRegistry != null) {
                this.listenerRegistry.notifyListeners(currentConfig);
            }
            this.releaseListeners.dispatchLifecycle();
            if (enabled) {
                this.ruleCollector.startLoading(currentConfig, this.context);
            }
        }
        return changed;
    }
    /**
     * Returns true once enabled and initialized, even when signalSender is null and nothing is
     * submitted.
     */
    private boolean sendSignal(final String signalName, final SignalPriority signalPriority) {
        if (!HashUtil.isEnabled(BiometricSignalManager.currentConfig)) {
            return false;
        }
        if (this.signalController.get() == null) {
            return false;
        }
        if (this.signalSender != null) {
            this.signalSender.submit(SignalKind.REQUESTED, BiometricSignalManager.currentConfig, signalName, signalPriority);
        }
        return true;
    }
    @SuppressLint("CatchGeneralException")
    public final void handleMotionEvent(final MotionEvent event) {
        try {
            if (this.signalController.get() == null) {
                return;
            }
            this.signalController.get().onMotionEvent(event);
        }
        catch (Throwable t) {
            ErrorReporter2.reportError(t);
        }
    }
    @SuppressLint("CatchGeneralException")
    public final synchronized boolean parseSignals(final String json) {
        if (json != null && !json.isEmpty()) {
            boolean b = false;
            try {
                final JSONObject jsonObject = new JSONObject(json).getJSONObject(decode(7, 2, 74));
                if (jsonObject == null) {
                    return false;
                }
                if (jsonObject.has(decode(0, 2, 80))) {
                    b |= this.updateConfig(SignalState.fromValue(jsonObject.getInt(decode(0, 2, 80))));
                }
                final JSONArray jsonArray = jsonObject.getJSONArray(decode(2, 2, 98));
                SignalPriority signalPriority;
                if (jsonObject.has(decode(4, 3, 50))) {
                    signalPriority = SignalPriority.fromValue(jsonObject.getInt(decode(4, 3, 50)));
                }
                else {
                    signalPriority = SignalPriority.DEFAULT;
                }
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    if (jsonObject2.has(decode(9, 2, 53))) {
                        final String signalName = jsonObject2.getString(decode(9, 2, 53));
                        if (signalName != null && !signalName.isEmpty()) {
                            HashUtil.logEvent(this.options, Logger.SIGNAL_REQUEST.getKey(), signalName);
                            b |= this.sendSignal(signalName, signalPriority);
                        }
                    }
                }
            }
            catch (JSONException ex) {
                // malformed payload: keep what was handled so far
            }
            catch (Throwable t) {
                ErrorReporter2.reportError(t);
            }
            return b;
        }
        return false;
    }
    
    // XOR-decodes a slice of the string table
    public static String decode(final int n, final int n2, final int n3) {
        final byte[] copy = Arrays.copyOfRange(BiometricSignalManager.stringBytes, n, n + n2);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= (byte)(n3 ^ 0x3E);
        }
        return new String(copy);
    }
    
    /**
     * Every decode call in this class ends at or before index 11, the largest being decode(9, 2,
     * 53).
     */
    public static void initStrings() {
        BiometricSignalManager.stringBytes = new byte[11];
    }
}
