/*
 * For each configured stream key, builds a map from audio stream type to its minimum, current and
 * maximum volume, then wraps the map via AudioSignals.createResult.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

import java.util.HashMap;
import java.util.List;

public final class VolumeLevelsCollector implements Signal {

  public final List<SignalKey<Integer>> streams;
  public final AudioSignals audioSignals;

  public VolumeLevelsCollector(
      AudioSignals audioSignals, List<SignalKey<Integer>> streams) {
    this.audioSignals = audioSignals;
    this.streams = streams;
  }

  @Override
  public final SignalResult collect() {
    HashMap<Integer, VolumeInfo> volumeInfoMap = new HashMap<>();
    // Entries without a stream key are skipped; a repeated stream type overwrites its earlier
    // entry in the map.
    for (int i = 0; i < streams.size(); i++) {
      if (streams.get(i).hasStreamKey()) {
        int streamType = streams.get(i).getStreamKey();
        // Minimum stream volume is only available from Android P; -1 otherwise.
        int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? AudioSignals.getAudioManager(audioSignals)
                .getStreamMinVolume(streamType) : -1;
        // VolumeInfo takes min, current and max in that order; for example, stream type 3 on API
        // 27 stores (-1, current, max).
        volumeInfoMap.put(
            streamType,
            new VolumeInfo(
                minVolume,
                AudioSignals.getAudioManager(audioSignals)
                    .getStreamVolume(streamType),
                AudioSignals.getAudioManager(audioSignals)
                    .getStreamMaxVolume(streamType)));
      }
    }
    return AudioSignals.createResult(audioSignals, volumeInfoMap);
  }
}
