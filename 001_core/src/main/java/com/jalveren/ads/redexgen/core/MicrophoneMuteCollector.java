/*
 * Reports whether the AudioManager held by AudioSignals says the microphone is muted, as a boolean
 * signal.
 */
package com.jalveren.ads.redexgen.core;

public final class MicrophoneMuteCollector implements Signal {

  public final AudioSignals audioSignals;

  public MicrophoneMuteCollector(AudioSignals audioSignals) {
    this.audioSignals = audioSignals;
  }

  @Override
  public final SignalResult collect() {
    return audioSignals.booleanValue(
        AudioSignals.getAudioManager(audioSignals).isMicrophoneMute());
  }
}
