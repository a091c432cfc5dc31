package com.jalveren.ads.redexgen.core;

// Whether the process's id (ProcessState) has been read yet.
public enum ProcessStatus {
    NOT_READY, READY
}
