/*
 * Relays local broadcasts addressed to one ad player into calls on that player and its listener.
 * register subscribes to three actions, each a decoded prefix followed by the player's unique id,
 * and unregister drops the subscription. onReceive splits the incoming action into prefix and id,
 * ignores actions for other players, and dispatches on the prefix. One prefix carries a
 * serializable event whose type picks the listener callback, and close and restart events toggle
 * isClosed, which the completion branch reads to choose the progress value. Every string comes
 * from decode over a static byte table prepared once when the class loads.
 */
package com.jalveren.ads.redexgen.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.Arrays;

public final class AdPlayerReceiver extends BroadcastReceiver {
    /**
     * Byte table that decode slices; initEncodedStrings allocates it in the static initializer.
     */
    public static byte[] encodedStrings;
    public AdPlayer adPlayer;
    public Context context;
    /**
     * Set by a close event and cleared by a restart; on completion it makes setProgress receive 1
     * instead of the event's position.
     */
    public boolean isClosed = false;

    public AdPlayerReceiver(AdPlayer adPlayer, Context context) {
        this.adPlayer = adPlayer;
        this.context = context;
    }

    /**
     * Must run before broadcasts can arrive; each action is a prefix plus the player id, which
     * onReceive later splits apart again.
     */
    public final void register() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(decode(98, 40, 43) + this.adPlayer.getUniqueId());
        filter.addAction(decode(60, 22, 38) + this.adPlayer.getUniqueId());
        filter.addAction(decode(82, 16, 96) + this.adPlayer.getUniqueId());
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this, filter);
    }

    public final void unregister() {
        // Exceptions from unregisterReceiver are swallowed, so teardown never fails the caller.
        try {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // String.split treats the one-character separator as a regular expression; only actions
        // giving exactly two parts, prefix and id, are handled, so an id that contains the
        // separator is ignored.
        String[] actionParts = action.split(decode(138, 1, 42));
        if (actionParts.length != 2) {
            return;
        }

        // Constant 1, used below as the completion progress after a close, as the second argument
        // to setState, and to set isClosed to true.
        int isPauseAd = 1;
        // Other players register the same prefixes, so comparing the id keeps this receiver to its
        // own player.
        if (actionParts[1].equals(this.adPlayer.getUniqueId())) {
            if (actionParts[0].equals(decode(0, 39, 56))) {
                if (this.adPlayer.getListener() != null) {
                    // An error is followed by a playback-ended callback, so listeners see playback
                    // end on failure as well as on completion.
                    this.adPlayer.getListener().onPlaybackError();
                    this.adPlayer.getListener().onPlaybackEnded();
                }
            } else if (actionParts[0].equals(decode(39, 21, 44))) {
                // The extra is tested by type: completion first, then play, resume, close, restart
                // and pause; null or any other type matches none and nothing happens.
                Serializable value = intent.getSerializableExtra(decode(154, 5, 73));
                if (!(value instanceof VideoCompleteEvent)) {
                    if (!(value instanceof VideoPlayEvent)) {
                        if (!(value instanceof VideoResumeEvent)) {
                            if (!(value instanceof VideoCloseEvent)) {
                                if (!(value instanceof VideoRestartEvent)) {
                                    if (value instanceof VideoPauseEvent && this.adPlayer.getListener() != null) {
                                        this.adPlayer.getListener().onPause();
                                    }
                                } else {
                                    if (this.adPlayer.getListener() != null) {
                                        this.adPlayer.getListener().onVideoRestart();
                                    }

                                    // Clearing the flag lets a later completion report the event's
                                    // own position again.
                                    this.isClosed = false;
                                }
                            } else {
                                if (this.adPlayer.getListener() != null) {
                                    this.adPlayer.getListener().onVideoClose();
                                }

                                // isPauseAd is 1 here, so this always sets isClosed to true.
                                this.isClosed = isPauseAd != 0;
                            }
                        } else if (this.adPlayer.getListener() != null) {
                            this.adPlayer.getListener().onVideoResume();
                        }
                    } else if (this.adPlayer.getListener() != null) {
                        this.adPlayer.getListener().onVideoPlay();
                    }
                } else {
                    if (this.adPlayer.getListener() != null) {
                        this.adPlayer.getListener().onVideoComplete();
                        this.adPlayer.getListener().onPlaybackEnded();
                    }

                    // After a close the progress is forced to 1; for example a completion carrying
                    // position 15000 after a close still yields setProgress(1).
                    if (this.isClosed) {
                        this.adPlayer.setProgress(isPauseAd);
                    } else {
                        this.adPlayer.setProgress(((VideoCompleteEvent) value).getPosition());
                    }

                    // 0 equals Android's View.VISIBLE constant.
                    this.adPlayer.setVisibility(0);
                    this.adPlayer.setState(PlayerState.FINISHED, isPauseAd);
                }
            } else if (actionParts[0].equals(decode(139, 15, 7))) {
                // This prefix only stops playback; the listener is not called.
                this.adPlayer.stopPlayback();
            }

        }
    }

    // Decodes one action string from the encoded table.
    public static String decode(int offset, int length, int key) {
        // Copies length bytes from offset; Arrays.copyOfRange pads with zero bytes if offset +
        // length runs past the table's end.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);

        for (int i = 0; i < bytes.length; ++i) {
            // XOR with key and then 55 equals one XOR with key ^ 55; for key 43 that is 28.
            bytes[i] = (byte) (bytes[i] ^ key ^ 55);
        }

        // Bytes are turned into text with the platform's default charset.
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        // 159 bytes covers the highest slice used above, offset 154 plus length 5.
        encodedStrings = new byte[159];
    }

    static {
        initEncodedStrings();
    }
}
