package com.pelnotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.utils.PreferenceManager;

/**
 * Pauses on unplug and plays on plug, each only when its setting is on.
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // HEADSET_PLUG is sticky, and registering replays the last one: that is no new event.
        if (isInitialStickyBroadcast()) {
            return;
        }
        // Explicit pause and play, never a toggle: the service registers this receiver twice for
        // HEADSET_PLUG, so one event can arrive twice.
        boolean unplugged = AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())
                || intent.getIntExtra("state", -1) == 0;
        if (unplugged) {
            if (PreferenceManager.isHeadsetDownOpen()) {
                PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_PAUSE);
            }
        } else if (intent.getIntExtra("state", -1) == 1 && PreferenceManager.isHeadsetUpOpen()) {
            PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_START);
        }
    }
}
