package com.jalveren.ads.redexgen.core;

public final class ClickEvent extends Event2 {
}
