package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Random;

// The SDK's context: the app's context with the SDK's components, made by its ComponentFactory.
public class AdContext extends ContextWrapper {
    public static final SdkSession session = new SdkSession();
    public static final Random randomSource = new Random();
    public final ComponentFactory factory;
    public final SdkErrorReporter errorReporter;

    public AdContext(Context base) {
        this(base, AdManager.getInstance());
    }

    public AdContext(Context base, ComponentFactory factory) {
        super(base);
        this.factory = factory;
        this.errorReporter = factory.createCallbackHandler(this);
    }

    public SdkErrorReporter getErrorReporter() {
        return this.errorReporter;
    }

    public void reportError(Throwable error) {
        this.errorReporter.onError(error);
    }

    public EnvironmentData getEnvironment() {
        return this.factory.createRequestHandler(this);
    }

    // The tag of error reports: the session's id.
    public String getSessionTag() {
        return getSession().getName();
    }

    public EventLogger getEventLogger() {
        return this.factory.createAdSession(this);
    }

    public EventSink getEvents() {
        return this.factory.getEventLogger(this);
    }

    public ConfigAccess getConfig() {
        return this.factory.createConfig(this);
    }

    // The player controls of the SDK's session; none act when the settings turn the session off.
    public SessionPlayerControls getPlayerControls() {
        Session loader = this.factory.getLoader(this);
        return loader == null ? new NoOpEventListener() : loader.createPlayerControls();
    }

    public SdkSettings getSettings() {
        return this.factory.getSettings();
    }

    public SdkSession getSession() {
        return session;
    }

    public Random getRandomSource() {
        return randomSource;
    }

    // The SDK's session: its id and its start time in seconds.
    public static final class SdkSession {
        public final String name = java.util.UUID.randomUUID().toString();
        public final double amount = System.currentTimeMillis() / 1000.0;

        public final String getName() {
            return this.name;
        }

        public final double getAmount() {
            return this.amount;
        }
    }
}
