/*
 * fetchAdIdSnapshot gets the service's binder through BinderConnection and makes two raw Binder
 * calls through transact: first the id, then the limit-tracking flag. Both replies go into an
 * AdIdSnapshot marked as coming from the provider.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Asks the device's advertising id service, bound as a service, for the id and the limit-tracking flag.
public final class AdIdProvider {
    public static final String ACTION = "com.google.android.gms.ads.identifier.service.START";
    public static final String PACKAGE = "com.google.android.gms";
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    public static final int GET_ID = 1;
    public static final int IS_LIMIT_AD_TRACKING = 2;

    public static AdIdSnapshot fetchAdIdSnapshot(AdContext context) throws RemoteException, InterruptedException {
        BinderConnection connection = new BinderConnection((PlaceholderArg) null);
        try {
            // A false return means no service matched; the exception still passes through the
            // finally block below.
            if (!context.bindService(new Intent(ACTION).setPackage(PACKAGE), connection, Context.BIND_AUTO_CREATE)) {
                throw new IllegalStateException("No advertising id service");
            }
            IBinder binder = connection.getBinder();
            Parcel id = transact(binder, GET_ID);
            Parcel limitAdTracking = transact(binder, IS_LIMIT_AD_TRACKING);
            try {
                // Any nonzero int from the second reply is read as tracking being limited.
                return new AdIdSnapshot(id.readString(), limitAdTracking.readInt() != 0, AdIdSource.PROVIDER);
            } finally {
                id.recycle();
                limitAdTracking.recycle();
            }
        } finally {
            // A failed bind is still unbound to release the connection.
            context.unbindService(connection);
        }
    }

    public static Parcel transact(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Only the limit-tracking call writes an extra int, 1, after the token; the id call
            // sends the token alone.
            if (code == IS_LIMIT_AD_TRACKING) {
                data.writeInt(1);
            }
            binder.transact(code, data, reply, 0);
            // readException rethrows an exception that the service wrote into the reply, before
            // any result is read.
            reply.readException();
            // The reply is returned still open and the caller must recycle it, as
            // fetchAdIdSnapshot does.
            return reply;
        } finally {
            // Only the request parcel is recycled here.
            data.recycle();
        }
    }
}
