package com.jalveren.ads.redexgen.core;

public final class ErrorEvent extends Event2 {
}
