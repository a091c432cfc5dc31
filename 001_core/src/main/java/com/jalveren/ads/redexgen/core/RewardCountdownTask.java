/*
 * Drives the reward countdown from each label event's position in milliseconds. It may queue a
 * position check, resumes a stopped player control near the end of playback, advances toolbar
 * progress toward the reward threshold and rewrites the toolbar message. Nothing runs without a
 * player, and the toolbar steps are skipped when no toolbar exists.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class RewardCountdownTask
extends AbstractRewardEventListener {
    public static byte[] encodedStrings;
    public final AdController host;

    // Decodes a slice of encodedStrings with the given key.
    public static String decodeString(int start, int count, int key) {
        byte[] buf = Arrays.copyOfRange(encodedStrings, start, start + count);
        int i = 0;
        while (i < buf.length) {
            buf[i] = (byte) (buf[i] - key - 69);
            ++i;
        }
        return new String(buf);
    }

    static {
        initEncodedStrings();
    }

    public RewardCountdownTask(AdController host) {
        this.host = host;
    }

    private final void updateCountdown(LabelEvent event) {
        if (AdController.getPlayer(this.host) == null) {
            return;
        }
        int position = event.getPosition();
        // duration holds the milliseconds left: a 30000 ms player at position 28000 gives 2000,
        // which is inside the 3000 ms resume window.
        int duration = AdController.getPlayer(this.host).getDuration() - position;
        if (AdConfigChecks.isEligible(AdController.getAdInfo(this.host)) && AdController.getPlayer(this.host).getState() == PlayerState.PLAYING) {
            AdController.getHandler(this.host).postDelayed(new PositionCheckTask(this, position), 5000L);
        }
        // The countdown-active flag picks the control. If it is set, the main control resumes when
        // paused; otherwise the fallback control resumes when suspended. Both resume only within
        // the last 3000 ms.
        if (AdController.isCountdownActive(this.host)) {
            if (AdController.getPlayerControl(this.host) != null && duration <= 3000 && AdController.getPlayerControl(this.host).isPaused()) {
                AdController.getPlayerControl(this.host).play();
            }
        } else if (AdController.getFallbackPlayerControl(this.host) != null && AdController.getFallbackPlayerControl(this.host).isSuspended() && duration <= 3000) {
            AdController.getFallbackPlayerControl(this.host).play();
        }
        if (AdController.getRewardSeconds(this.host) > 0 && AdController.getToolbar(this.host) != null) {
            // Float division gives the fraction of the threshold reached: with 15 reward seconds
            // and position 7500, percent is 0.5 and progress is 50. From 1.0 on, action mode 1 is
            // set unless the toolbar is locked.
            float percent = position / (AdController.getRewardSeconds(this.host) * 1000.0f);
            AdController.getToolbar(this.host).setProgress(100.0f * percent);
            if (percent >= 1.0f && !AdController.isToolbarLocked(this.host)) {
                AdController.getToolbar(this.host).setToolbarActionMode(1);
            }
        }
        if (AdController.getToolbar(this.host) != null) {
            // Integer division truncates, so position 12999 with 15 total seconds leaves 15 - 12 =
            // 3 seconds.
            int remainingSecondsForReward = AdController.getTotalRewardSeconds(this.host) - position / 1000;
            if (remainingSecondsForReward > 0) {
                String format = AdController.getAdItem(this.host).getTextConfig().getTemplate();
                String labelText = format.replace(RewardCountdownTask.decodeString(0, 6, 55), String.valueOf(remainingSecondsForReward));
                AdController.getToolbar(this.host).setToolbarActionMessage(labelText);
            } else {
                // Once no seconds remain, a fixed decoded message replaces the countdown and
                // action mode 1 is set, whatever the lock state.
                AdController.getToolbar(this.host).setToolbarActionMessage(RewardCountdownTask.decodeString(0, 0, 35));
                AdController.getToolbar(this.host).setToolbarActionMode(1);
            }
        }
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.updateCountdown((LabelEvent)event);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[6];
    }
}
