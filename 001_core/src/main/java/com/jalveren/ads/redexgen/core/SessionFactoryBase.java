/*
 * Holds one process-wide SessionFactory, created when the class loads, through which callers
 * create sessions for a callback.
 */
package com.jalveren.ads.redexgen.core;

public abstract class SessionFactoryBase {
    public static final SessionFactoryBase instance = new SessionFactory();

    public static SessionFactoryBase getInstance() {
        return instance;
    }

    public abstract Session createSession(SessionCallback sessionCallback);
}
