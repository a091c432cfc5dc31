package com.jalveren.ads.redexgen.core;

// The window states of a full-screen ad (WindowStateManager).
public enum WindowState {
    DEFAULT, FULL_SCREEN
}
