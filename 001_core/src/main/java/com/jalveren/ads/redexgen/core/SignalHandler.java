/*
 * Runs on the looper that BiometricController supplies and feeds posted MotionEvents to that
 * controller's TapDetector. Message.what carries an EventType ordinal, and only MOTION_EVENT is
 * acted on. The inner catch reports through ErrorReporter2, the outer catch passes anything
 * escaping it to CrashReporter, and CrashReporter.isDisabled can skip handling entirely.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

public final class SignalHandler extends Handler {
    public final BiometricController controller;
    public SignalHandler(final BiometricController controller, final Looper looper) {
        super(looper);
        this.controller = controller;
    }
    
    @Override
    @SuppressLint({ "CatchGeneralException" })
    public final void handleMessage(final Message message) {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            try {
                int n = 0;
                // An out-of-range what throws ArrayIndexOutOfBoundsException, which the inner
                // catch reports.
                final EventType eventType = EventType.values()[message.what];
                switch (eventType) {
                    case MOTION_EVENT: {
                        n = 1;
                        break;
                    }
                }
                switch (n) {
                    case 1: {
                        final MotionEvent motionEvent = (MotionEvent)message.obj;
                        if (motionEvent == null) {
                            return;
                        }
                        // The detector is fetched when the message is handled, so after a
                        // reconfigure the newest TapDetector receives the event.
                        BiometricController.getTapDetector(this.controller).addMotionEvent(motionEvent);
                        break;
                    }
                }
            }
            catch (Throwable t) {
                ErrorReporter2.reportError(t);
            }
        }
        catch (Throwable t2) {
            CrashReporter.report(t2, this);
        }
    }
}
