/*
 * Takes service binders from the platform's bind callbacks and hands them to a caller waiting in
 * getBinder. onServiceConnected puts each non-null binder into a blocking queue and getBinder
 * takes from it, so the caller blocks until a connection arrives. The two sides meet only through
 * that queue and the used flag.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BinderConnection implements ServiceConnection {
    public static byte[] encodedStrings;
    public final AtomicBoolean used = new AtomicBoolean(false);
    public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingDeque<>();

    public static void initStrings() {
        encodedStrings = new byte[23];
    }

    static {
        initStrings();
    }

    public BinderConnection() {
    }

    /**
     * Takes an argument only to offer a second signature, and delegates to the no-argument
     * constructor.
     */
    public BinderConnection(PlaceholderArg arg) {
        this();
    }

    /**
     * Throws IllegalStateException when used is already true, since compareAndSet(true, true)
     * leaves the flag unchanged. Otherwise take blocks until a binder is queued or the thread is
     * interrupted.
     */
    public final IBinder getBinder() throws InterruptedException {
        if (this.used.compareAndSet(true, true)) {
            throw new IllegalStateException(decodeString(0, 23, 44));
        }
        return this.binderQueue.take();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder != null) {
            try {
                // An InterruptedException raised while putting is ignored.
                this.binderQueue.put(iBinder);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Disconnection is ignored, so binders already queued stay available to getBinder.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;

        for (; ; ) {
            switch (2) {
                case 2:
                    if (i < bytes.length) {
                        bytes[i] = (byte) (bytes[i] ^ key ^ 16);
                        i++;
                        break;
                    } else {
                        return (String) new String((byte[]) bytes);
                    }
            }
        }
    }
}
