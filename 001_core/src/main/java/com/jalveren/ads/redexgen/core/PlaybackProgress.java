/*
 * Holds an enabled flag together with a playback position and duration. The fields stay public and
 * writable, so each getter returns whatever value was last assigned.
 */
package com.jalveren.ads.redexgen.core;

public final class PlaybackProgress
{
    public boolean enabled;
    public int position;
    public int duration;
    
    public PlaybackProgress(final boolean enabled, final int position, final int duration) {
        this.enabled = enabled;
        this.position = position;
        this.duration = duration;
    }
    
    public final int getDuration() {
        return this.duration;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    public final int getPosition() {
        return this.position;
    }
}
