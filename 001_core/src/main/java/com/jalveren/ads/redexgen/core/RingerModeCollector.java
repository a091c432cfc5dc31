/*
 * Reports the current AudioManager ringer mode as an int signal, read from the manager
 * AudioSignals holds each time collect runs.
 */
package com.jalveren.ads.redexgen.core;

public final class RingerModeCollector implements Signal {

  public final AudioSignals audioSignals;

  public RingerModeCollector(AudioSignals audioSignals) {
    this.audioSignals = audioSignals;
  }

  @Override
  public final SignalResult collect() {
    return audioSignals.intValue(
        AudioSignals.getAudioManager(audioSignals).getRingerMode());
  }
}
