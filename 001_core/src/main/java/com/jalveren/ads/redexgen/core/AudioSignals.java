/*
 * Builds the audio signals from one AudioManager. Each create method hands this collector to a
 * signal class, which can reach the manager through getAudioManager and wrap per-stream volumes
 * with createResult.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

/**
 * One AudioManager shared by the audio signals.
 */
public final class AudioSignals extends SignalCollector {
    public final AudioManager audioManager;

    public AudioSignals(Context context, SignalConfig config) {
        super(context, config);
        // Fetched once in the constructor, so every signal built from this collector reads the
        // same AudioManager instance.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioManager getAudioManager(AudioSignals audioSignals) {
        return audioSignals.audioManager;
    }

    public static SignalResult createResult(AudioSignals audioSignals, HashMap<Integer, VolumeInfo> volumes) {
        // The snapshot is stamped with elapsedRealtime, the time since boot rather than wall-clock
        // time, and carries this collector's name.
        return new SignalSnapshot<>(SystemClock.elapsedRealtime(), audioSignals.getCollectorName(), volumes, AttributeType.DEFAULT);
    }

    public final Signal createMicrophoneMuteCollector() {
        return new MicrophoneMuteCollector(this);
    }

    public final Signal createMusicActiveCollector() {
        return new MusicActiveCollector(this);
    }

    public final Signal createRingerModeCollector() {
        return new RingerModeCollector(this);
    }

    public final Signal createSpeakerphoneCollector() {
        return new SpeakerphoneCollector(this);
    }

    /**
     * The given stream keys pass unchanged to the new VolumeLevelsCollector.
     */
    public final Signal createVolumeLevelsCollector(List<SignalKey<Integer>> streams) {
        return new VolumeLevelsCollector(this, streams);
    }
}
