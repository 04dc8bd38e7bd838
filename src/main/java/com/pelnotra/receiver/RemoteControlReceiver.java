/*
 * Turns media button key events into commands for PlaybackService, but only while the headset
 * control preference is on. The hook key and the three play/pause keys toggle playback, the next
 * and previous keys skip, and any other key is ignored.
 */
package com.pelnotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.utils.PreferenceManager;

/**
 * 用于监听耳机按钮
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        // Only the key release is handled, so a press that delivers both a down and an up event
        // starts one command, not two.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }

        if (!PreferenceManager.isHeadsetControlOpen()) {
            return;
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_TOGGLE);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_NEXT);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_LAST);
                break;
        }
    }
}
