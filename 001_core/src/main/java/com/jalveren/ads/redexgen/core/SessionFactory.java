/*
 * Factory whose sessions are EventSession instances that forward events to the supplied callback.
 */
package com.jalveren.ads.redexgen.core;

public final class SessionFactory extends SessionFactoryBase {
    @Override
    public final Session createSession(SessionCallback sessionCallback) {
        return new EventSession(sessionCallback);
    }
}
