/*
 * Reacts to audio focus changes for PlaybackService on the music stream. A permanent loss pauses
 * playback, a transient loss pauses and remembers to resume, and a duckable loss halves the stream
 * volume while keeping the old value. Regaining focus undoes whichever of these happened and
 * clears the saved state.
 */
package com.pelnotra.utils;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.pelnotra.common.player.PlaybackService;

/**
 * 音频焦点管理类
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    private int savedVolume;
    /**
     * Set only by a transient loss while playing, so a permanent loss never leads to an automatic
     * resume.
     */
    private boolean resumeOnFocusGain;
    private PlaybackService playService;

    public AudioFocusManager(@NonNull PlaybackService playService) {
        this.playService = playService;
        this.audioManager = (AudioManager) playService.getSystemService(Context.AUDIO_SERVICE);
    }

    private void pauseIfPlaying() {
        if (playService.isPlaying()) {
           playService.pause();
        }
    }

    private boolean isServicePlaying() {
        return playService.isPlaying();
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!isServicePlaying() && resumeOnFocusGain) {
                    playService.play();
                }
                int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The volume is restored only if it still equals half the saved value, so a change
                // the user made during ducking is kept. Example: volume 9 is saved and lowered to
                // 9/2 = 4; on gain the current 4 equals 9/2, so 9 is set back.
                if (this.savedVolume > 0 && currentVolume == this.savedVolume / 2) {
                    this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                resumeOnFocusGain = false;
                savedVolume = 0;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isServicePlaying()) {
                    pauseIfPlaying();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isServicePlaying()) {
                    pauseIfPlaying();
                    resumeOnFocusGain = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                int volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A muted stream or a service that is not playing is left alone, which keeps
                // savedVolume at 0 and skips the restore on gain.
                if (isServicePlaying() && volume > 0) {
                    this.savedVolume = volume;
                    this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;
        }
    }

    /**
     * 获取音频焦点
     */
    public boolean requestAudioFocus() {
        // Asks for lasting focus on the music stream and returns true only when it is granted
        // right away.
        int result = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
