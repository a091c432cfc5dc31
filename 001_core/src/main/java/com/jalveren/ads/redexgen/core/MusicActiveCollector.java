/*
 * Reports AudioManager.isMusicActive, read through the manager AudioSignals holds, as a boolean
 * signal at the moment collect runs.
 */
package com.jalveren.ads.redexgen.core;

public final class MusicActiveCollector implements Signal {

  public final AudioSignals audioSignals;

  public MusicActiveCollector(AudioSignals audioSignals) {
    this.audioSignals = audioSignals;
  }

  @Override
  public final SignalResult collect() {
    return audioSignals.booleanValue(
        AudioSignals.getAudioManager(audioSignals).isMusicActive());
  }
}
