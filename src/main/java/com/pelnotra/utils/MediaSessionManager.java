/*
 * Keeps a MediaSession for PlaybackService. The constructor creates and activates the session and
 * routes its transport callbacks to the service, while media button intents are passed to
 * RemoteControlReceiver. updateMetaData and updatePlaybackState publish the song and the play
 * state, and both do nothing while the lock-screen setting is off. release ends the session, after
 * which this object must not be used again.
 */
package com.pelnotra.utils;

import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import androidx.annotation.NonNull;

import com.pelnotra.bean.Song;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.receiver.RemoteControlReceiver;

/**
 * The media session that shows the playing song on the lock screen and takes media
 * buttons.
 */
public class MediaSessionManager {

    /**
     * The controls advertised with every published state. Controls missing from this set are not
     * offered to outside controllers.
     */
    private static final long ACTIONS = PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
            | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SEEK_TO;

    private PlaybackService playService;
    private MediaSession mediaSession;

    public MediaSessionManager(@NonNull PlaybackService playService) {
        this.playService = playService;
        mediaSession = new MediaSession(playService, "MediaSessionManager");
        // Asks for media buttons and transport controls to be delivered to this session's
        // callback.
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
                // Same keys and headset setting as before API 21.
                new RemoteControlReceiver().onReceive(playService, mediaButtonIntent);
                // Returning true marks the event as handled. The base behaviour of turning button
                // events into onPlay or onPause calls is therefore skipped, so each press is acted
                // on once.
                return true;
            }

            @Override
            public void onPlay() {
                playService.play();
            }

            @Override
            public void onPause() {
                playService.pause();
            }

            @Override
            public void onSkipToNext() {
                playService.playNext();
            }

            @Override
            public void onSkipToPrevious() {
                playService.playLast();
            }

            @Override
            public void onSeekTo(long pos) {
                // The position arrives as long milliseconds and is narrowed to int for the
                // service.
                playService.seekTo((int) pos);
            }
        });
        // The session receives media buttons only while it is active.
        mediaSession.setActive(true);
    }

    /**
     * The lock screen shows nothing new while its setting is off.
     */
    public void updateMetaData(Song song) {
        // Returning early leaves the last published metadata in place.
        if (!PreferenceManager.isOpenLockState()) {
            return;
        }
        mediaSession.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadata.METADATA_KEY_ARTIST, song.getArtist())
                .putString(MediaMetadata.METADATA_KEY_ALBUM, song.getAlbum())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, song.getDuration())
                .build());
    }

    public void updatePlaybackState() {
        if (!PreferenceManager.isOpenLockState()) {
            return;
        }
        // Only two states are reported, so anything that is not playing is reported as paused.
        int state = playService.isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        // The position comes from the service's progress at a normal speed of 1.
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(ACTIONS)
                .setState(state, playService.getProgress(), 1f)
                .build());
    }

    public void release() {
        // The callback is cleared first, so no call reaches the service while the session is torn
        // down.
        mediaSession.setCallback(null);
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
