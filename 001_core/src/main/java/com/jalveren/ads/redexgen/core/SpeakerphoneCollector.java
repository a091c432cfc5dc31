/*
 * Reports whether the AudioManager held by AudioSignals has the speakerphone on, as a boolean
 * signal.
 */
package com.jalveren.ads.redexgen.core;

public final class SpeakerphoneCollector implements Signal {

  public final AudioSignals audioSignals;

  public SpeakerphoneCollector(AudioSignals audioSignals) {
    this.audioSignals = audioSignals;
  }

  @Override
  public final SignalResult collect() {
    return audioSignals.booleanValue(
        AudioSignals.getAudioManager(audioSignals).isSpeakerphoneOn());
  }
}
