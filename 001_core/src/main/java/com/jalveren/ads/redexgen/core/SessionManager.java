package com.jalveren.ads.redexgen.core;

// The player's session of a video ad: it hears the video's position (ReadyEventHandler) and its close
// (StateChangeHandler), keeps the last position and hands it on to its listener.
public final class SessionManager {
    public interface Listener {
        void onLabelEvent(LabelEvent event);

        void onClosed(boolean beforeEnd);
    }

    public final AdVideoView player;
    public final Listener listener;
    public int lastPosition;
    public int maxPosition;

    public SessionManager(AdVideoView player, Listener listener) {
        this.player = player;
        this.listener = listener;
    }

    public static AdVideoView getPlayer(SessionManager manager) {
        return manager.player;
    }

    public static Listener getEventListener(SessionManager manager) {
        return manager.listener;
    }

    public static void handleCloseEvent(SessionManager manager, CloseEvent event, boolean notFinished) {
        manager.listener.onClosed(notFinished);
    }

    public static void handleLabelEvent(SessionManager manager, LabelEvent event) {
        manager.lastPosition = event.getPosition();
    }

    public static void dispatchLabelEvent(SessionManager manager, LabelEvent event) {
        manager.maxPosition = Math.max(manager.maxPosition, event.getPosition());
    }
}
