package com.jalveren.ads.redexgen.core;

import android.widget.EditText;

/**
 * A dialog's text input and the service that ButtonClickListener sends its text through.
 */
public final class DialogHandler {
    public final AdService service;
    public final EditText input;

    public DialogHandler(AdService service, EditText input) {
        this.service = service;
        this.input = input;
    }
}
