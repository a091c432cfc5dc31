package com.jalveren.ads.redexgen.core;

public final class ImpressionEvent extends Event2 {
}
