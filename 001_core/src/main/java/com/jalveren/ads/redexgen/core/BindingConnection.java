/*
 * Receives the service binding for a ServiceConnector and writes the connector's bound flag and
 * messenger. On connect it sends one Message holding the connector's bundle, then unbinds at once,
 * so each bind delivers a single message.
 */
package com.jalveren.ads.redexgen.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

// ServiceConnector's connection: once bound, hands the service the client's bundle and unbinds.
public final class BindingConnection implements ServiceConnection {
    public final ServiceConnector connector;

    public BindingConnection(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnector.setBound(this.connector, true);
        ServiceConnector.setMessenger(this.connector, new Messenger(iBinder));
        Message message = Message.obtain();
        message.setData(ServiceConnector.bundleOf(this.connector));
        try {
            ServiceConnector.getMessenger(this.connector).send(message);
        } catch (RemoteException e) {
            // A failed send is only logged as a warning; the unbind below runs either way.
            ServiceConnector.getContext(this.connector).getErrorReporter().logWarning(ServiceConnector.decryptString(0x1d, 0x7, 0x4b), ErrorCodes.BIND_FAILED, new AdException(e));
        }
        ServiceConnector.getContext(this.connector).unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Cleared when the connection drops, so the connector does not keep a messenger to a
        // service that is gone.
        ServiceConnector.setBound(this.connector, false);
        ServiceConnector.setMessenger(this.connector, null);
    }
}
