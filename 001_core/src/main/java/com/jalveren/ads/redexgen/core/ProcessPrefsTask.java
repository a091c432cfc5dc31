/*
 * Resolves a process id once and caches it both in ProcessState and in process-specific
 * SharedPreferences. Later runs return at once when the state is READY. A stored value is reused.
 * Otherwise the id is computed by one of two methods chosen by API level, then saved and
 * persisted.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.jalveren.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;

public final class ProcessPrefsTask extends AdTask {
  public static byte[] encodedStrings;
  public final Context context;

  public ProcessPrefsTask(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    if (ProcessState.state == ProcessStatus.READY) {
      return;
    }
    // The preference file name is made process-specific through ProcessUtils from a decoded base
    // name; mode 0 is private mode.
    SharedPreferences processPrefs = this.context.getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(16, 9, 74), this.context), 0);
    String key = decodeString(0, 16, 34);
    // -1 is the sentinel for "not stored"; any other stored value is taken as the id without
    // recomputing.
    int storedId = processPrefs.getInt(key, -1);
    if (storedId != -1) {
      ProcessState.save(storedId);
      ProcessState.state = ProcessStatus.READY;
      return;
    }
    int processId;
    // API 24 and above use the compat lookup; older releases read the legacy id.
    if (Build.VERSION.SDK_INT >= 24) {
      processId = ProcessState.getProcessIdCompat(this.context);
    } else {
      processId = ProcessState.readLegacyId(this.context);
    }
    ProcessState.save(processId);
    // commit writes synchronously, and its boolean result is ignored.
    processPrefs.edit().putInt(key, processId).commit();
    // READY is set only after the id is saved, so the first check returns early on later runs.
    ProcessState.state = ProcessStatus.READY;
  }

  // Decodes a string from the encoded table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key and 45 from each byte, with the byte cast wrapping any underflow.
      bytes[i] = (byte) (bytes[i] - key - 45);
    }
    return new String(bytes);
  }

  static {
    initStrings();
  }

  public static void initStrings() {
    encodedStrings = new byte[25];
  }
}
