package com.pelnotra.common.player;

import androidx.annotation.Nullable;

import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;

/**
 * What a player offers its clients: Player does the work, PlaybackService hands it to bound
 * activities.
 */
public interface IPlayback {

    int getAudioSessionId();

    int getDuration();

    PlayList getPlayList();

    Song getPlayingSong();

    int getProgress();

    long getTime();

    boolean isPlaying();

    boolean pause();

    boolean play();

    boolean playLast();

    boolean playNext();

    void registerCallback(Callback callback);

    void releasePlayer();

    void removeCallbacks();

    boolean seekTo(int progress);

    boolean play(PlayList playList);

    boolean play(PlayList playList, int startIndex);

    boolean play(Song song);

    boolean play(int startIndex);

    void setPlayList(PlayList playList);

    void setPlayMode(int playMode);

    /**
     * @param time minutes, 0 turns the sleep timer off
     */
    void setTime(long time);

    /**
     * @param timeMode true pauses as soon as the timer is up, false at the end of that song
     */
    void setTimeMode(boolean timeMode);

    void unregisterCallback(Callback callback);

    interface Callback {

        void onSwitchLast(@Nullable Song last);

        void onSwitchNext(@Nullable Song next);

        void onComplete(@Nullable Song next);

        void onPlayStatusChanged(boolean isPlaying);

        void onPlayingStart(int duration);

        void onPlaying(int duration, int progress);
    }
}
