/*
 * Binds to an external service named by explicit package and class, both decoded from keyBytes,
 * with a BindingConnection that receives this connector as its callback. Static accessors let
 * other code read the context and messenger, set messenger and bound, and obtain the registration
 * bundle of protocol number, token and client id. bindToService reports bind exceptions through
 * the context's error reporter rather than throwing them.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Messenger;

import java.util.Arrays;

public final class ServiceConnector {
    public final AdContext context;
    public Messenger messenger;
    public final String clientToken;
    public final ServiceConnection connection;
    public final String clientId;
    public boolean bound;

    static {
        initKeys();
    }

    public ServiceConnector(final AdContext context, String clientId, String clientToken) {
        // The connection is given a reference to this connector so its callbacks can reach the
        // connector's state through the static accessors.
        this.connection = new BindingConnection(this);
        this.bound = false;
        this.context = context;
        this.clientId = clientId;
        this.clientToken = clientToken;
    }

    public final void bindToService() {
        Intent intent = new Intent();
        intent.setClassName(decryptString(0x6d, 0x13, 0x56), decryptString(0x3a, 0x33, 0x6));
        try {
            // A failed bind is still unbound to release the connection.
            if (!context.bindService(intent, connection, 1)) {
                context.unbindService(connection);
            }
        } catch (Exception e) {
            // Exceptions such as SecurityException are logged as a warning with
            // ErrorCodes.BIND_FAILED instead of being rethrown. bound is not changed here.
            context.getErrorReporter().logWarning(decryptString(0x1d, 0x7, 0x4b), ErrorCodes.BIND_FAILED, new AdException(e));
        }
    }

    private Bundle buildBundle() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, holding the integer 1, the token and the client id
        // under decoded keys.
        bundle.putInt(decryptString(0x24, 0x16, 0x9), 1);
        bundle.putString(decryptString(0x10, 0xd, 0x75), clientToken);
        bundle.putString(decryptString(0x0, 0x10, 0x76), clientId);
        return bundle;
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int seed) {
        byte [] data = Arrays.copyOfRange(keyBytes, offset, offset + length);
        int state = 2;
        int index = 0;
        while (true) {
            switch (state) {
                case 0 :
                    // The mask is 53 ^ seed, specific to this class.
                    data[index] = (byte) (((byte) data[index]) ^ (53 ^ seed));
                    index++;
                    state = 2;
                    break;
                case 1 :
                    return new String(data);
                case 2 :
                    state = index < data.length ? 0 : 1;
                    break;
            }
        }
    }

    /**
     * This static wrapper gives outside code access to the private buildBundle.
     */
    public static Bundle bundleOf(ServiceConnector serviceConnector) {
        return serviceConnector.buildBundle();
    }

    public static Messenger getMessenger(ServiceConnector serviceConnector) {
        return serviceConnector.messenger;
    }

    /**
     * The setters return the value they stored, so a call can be used inside an expression.
     */
    public static Messenger setMessenger(ServiceConnector serviceConnector, Messenger messenger) {
        serviceConnector.messenger = messenger;
        return messenger;
    }

    public static AdContext getContext(ServiceConnector serviceConnector) {
        return serviceConnector.context;
    }

    public static boolean setBound(ServiceConnector serviceConnector, boolean bound) {
        serviceConnector.bound = bound;
        return bound;
    }

    public static void initKeys() {
        // The largest slice, 0x6d + 0x13 = 109 + 19, ends exactly at 128.
        keyBytes = new byte[128];
    }

    public static byte[] keyBytes;
}
