/*
 * Holds one MediaPlayer and the current PlayList behind a lazily created singleton, and turns
 * IPlayback calls into MediaPlayer work. play() resets the player and prepares the current song
 * asynchronously. onPrepared then starts it, records a history row on a disk thread, begins
 * one-second progress ticks through ProgressHandler and notifies every registered Callback.
 * onCompletion picks what plays next from the play mode. A CountDown sleep timer either pauses at
 * once or waits for the current song to end, depending on timeMode.
 */
package com.pelnotra.common.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndHistory;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.utils.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Player implements IPlayback, MediaPlayer.OnCompletionListener,
        CountDown.TimeUpCallbacks, MediaPlayer.OnPreparedListener {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built Player;
     * releasePlayer clears it, so the next getInstance builds a new one.
     */
    private static volatile Player instance;

    /**
     * Set by pause(). The play overloads, playLast, playNext and onCompletion clear it first, so
     * play() loads a new source instead of resuming.
     */
    private boolean paused;

    private CountDown countDown;

    /**
     * A plain list, so a callback registered twice is notified twice, and unregisterCallback
     * removes one copy.
     */
    private List<Callback> callbacks = new ArrayList<>();

    private final AppDatabase database = App.getDatabase();

    /**
     * Sends message 0 and reposts itself every 1000 ms until stopProgressUpdates removes it.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Made with the no-argument Handler constructor during field setup, so it uses the looper of
     * the thread that first calls getInstance, and that thread needs one.
     */
    private ProgressHandler handler = new ProgressHandler(this);

    /**
     * timeMode true pauses as soon as the timer fires; false lets the current song finish first.
     * timeUp records that the timer has fired.
     */
    private boolean timeMode = true;
    private boolean timeUp = false;

    private MediaPlayer mediaPlayer;

    private PlayList playList;

    private void startProgressUpdates() {
        // Removes any pending tick first, so two calls still give one tick per second.
        stopProgressUpdates();
        handler.postDelayed(progressTicker, 1000L);
    }

    private void resetTimer() {
        timeUp = false;
        // Restores the default pause-at-once mode as well as cancelling the timer.
        timeMode = true;
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = null;
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTicker);
        // Also drops a tick already queued, so no onPlaying arrives after a pause.
        handler.removeMessages(0);
    }

    private Player() {
        playList = new PlayList();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public static Player getInstance() {
        if (instance == null) {
            synchronized (Player.class) {
                if (instance == null) {
                    instance = new Player();
                }
            }
        }
        return instance;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public PlayList getPlayList() {
        // After releasePlayer the field is null, and an empty list is returned without being
        // stored.
        return playList == null ? new PlayList() : playList;
    }

    @Override
    public Song getPlayingSong() {
        return playList.getCurrentSong();
    }

    @Override
    public int getProgress() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getTime() {
        return countDown == null ? 0 : countDown.getElapse();
    }

    @Override
    public boolean isPlaying() {
        // A released player is not playing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopProgressUpdates();

        Song song = null;
        // The timer fired while waiting for the song to end, so playback stops and the timer is
        // cleared instead of advancing.
        if (timeUp && !timeMode && countDown != null) {
            // A finished player is no longer playing, so pause() tells no one; tell them here.
            if (!pause()) {
                notifyPlayStatusChanged(false);
            }
            resetTimer();
        } else {
            paused = false;
            // Play mode 0 repeats the current song.
            if (playList.getPlayMode() == PlayMode.SINGLE) {
                song = playList.getCurrentSong();
                play();
            } else if (playList.hasNext(true)) {
                song = playList.next();
                play();
            }
            notifyComplete(song);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Reached through prepareAsync in play(). The history task records the song prepared now.
        mediaPlayer.start();
        //Update play history.
        Song song = playList.getCurrentSong();
        // The insert runs on the disk executor, off the thread that delivered onPrepared, and the
        // timestamp is wall-clock milliseconds.
        App.getAppExecutors().diskIO().execute(() -> {
            SongAndHistory songAndHistory = new SongAndHistory();
            songAndHistory.setSongPath(song.getPath());
            songAndHistory.setLastPlayDate(System.currentTimeMillis());
            database.songAndHistoryDao().insertSongAndHistory(songAndHistory);
        });
        startProgressUpdates();
        notifyPlayingStart(getDuration());
        notifyPlayStatusChanged(true);
    }

    @Override
    public void onTimeUp() {
        // With timeMode false only the flag is set, and onCompletion pauses when the song ends;
        // with true it pauses and resets now.
        this.timeUp = true;
        if (timeMode) {
            pause();
            resetTimer();
        }
    }

    @Override
    public boolean pause() {
        // Returns false and notifies no one when nothing is playing, which includes the moment
        // right after completion.
        if (mediaPlayer.isPlaying()) {
            stopProgressUpdates();
            mediaPlayer.pause();
            paused = true;
            notifyPlayStatusChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean play() {
        // Resume a paused song.
        if (paused) {
            mediaPlayer.start();
            startProgressUpdates();
            notifyPlayStatusChanged(true);
            return true;
        }
        // start play music
        if (playList.prepare()) {
            Song song = playList.getCurrentSong();
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(song.getPath());
                // Returns true once preparation is queued, before any sound; onPrepared does the
                // start and the playing notification. An IOException from setDataSource is
                // reported as a stop.
                mediaPlayer.prepareAsync();
                return true;
            } catch (IOException e) {
                LogUtils.e("play: ",e);
                notifyPlayStatusChanged(false);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean playLast() {
        paused = false;
        // notifySwitchLast runs right after play() queues preparation, so listeners hear of the
        // switch before the song is prepared.
        if (playList.hasLast()) {
            Song song = playList.last();
            play();
            notifySwitchLast(song);
            return true;
        }
        return false;
    }

    @Override
    public boolean playNext() {
        paused = false;
        if (playList.hasNext(false)) {
            Song song = playList.next();
            play();
            notifySwitchNext(song);
            return true;
        }
        return false;
    }

    @Override
    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void releasePlayer() {
        stopProgressUpdates();
        playList = null;
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        instance = null;
        resetTimer();
    }


    @Override
    public void removeCallbacks() {
        callbacks.clear();
    }

    /**
     * Seeks within the current song, or completes it when the position
     * reaches the song's duration.
     *
     * @param progress play progress
     */
    @Override
    public boolean seekTo(int progress) {
        if(playList.getSongs().isEmpty()){
            return false;
        }
        Song song = playList.getCurrentSong();
        if(song != null) {
            // A 180000 ms song sought to 180000 counts as finished, and onCompletion repeats,
            // advances or stops according to the play mode and timer.
            if (song.getDuration() <= progress) {
                onCompletion(mediaPlayer);
            } else {
                mediaPlayer.seekTo(progress);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean play(PlayList playList) {
        if(playList == null){
            return false;
        }
        paused = false;
        setPlayList(playList);
        return play();
    }

    @Override
    public boolean play(PlayList playList, int startIndex) {
        // startIndex must lie in 0..n-1, so with 5 songs an index of 5 is rejected and nothing
        // changes.
        if(playList != null && startIndex >= 0 && startIndex < playList.getNumOfSongs()){
            paused = false;
            setPlayList(playList);
            // This is the argument, which setPlayList has just stored, so the index lands on the
            // active queue.
            playList.setPlayingIndex(startIndex);
            return play();
        }
        return false;
    }

    @Override
    public boolean play(Song song) {
        if(song == null){
            return false;
        }
        paused = false;
        // A new queue with the old one's play mode, so a list that a screen or playlist holds
        // keeps its songs.
        int playMode = playList.getPlayMode();
        playList = new PlayList();
        playList.setPlayMode(playMode);
        playList.addSong(song);
        return play();
    }

    @Override
    public boolean play(int startIndex) {
        paused = false;
        playList.setPlayingIndex(startIndex);
        return play();
    }

    @Override
    public void setPlayList(PlayList playList) {
        // A null argument becomes an empty list.
        this.playList = playList == null ? new PlayList() : playList;
    }

    @Override
    public void setPlayMode(int playMode) {
        playList.setPlayMode(playMode);
    }

    @Override
    public void setTime(long time) {
        // The value is multiplied by 60 for CountDown, so 30 becomes 1800, and 0 cancels the
        // timer. A running timer is cancelled before a new one starts, so only one can fire.
        if (time == 0) {
            resetTimer();
        } else {
            if (countDown != null) {
                countDown.cancel();
            }
            countDown = new CountDown(time * 60);
            countDown.setTimeUpListener(this);
            countDown.start();
        }
    }

    @Override
    public void setTimeMode(boolean timeMode) {
        this.timeMode = timeMode;
    }

    @Override
    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Static and holding only a weak reference, so queued tick messages do not keep a released
     * Player reachable; a message for a collected Player is dropped.
     */
    static class ProgressHandler extends Handler {

        WeakReference<Player> playerRef;

        ProgressHandler(Player player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            if (playerRef.get() == null) {
                return;
            }
            playerRef.get().handleProgressMessage(msg);
        }
    }

    private void handleProgressMessage(Message message) {
        // Only code 0, the progress tick, is handled; it reports duration and position in
        // milliseconds.
        switch (message.what) {
            case 0:
                notifyPlaying(getDuration(), getProgress());
                break;
            default:
        }
    }

    /**
     * Callbacks run in registration order on the calling thread; registering or unregistering from
     * inside a callback changes the list mid-loop and may throw ConcurrentModificationException.
     */
    private void notifySwitchLast(Song last) {
        for (Callback callback : callbacks) {
            callback.onSwitchLast(last);
        }
    }

    private void notifySwitchNext(Song next) {
        for (Callback callback : callbacks) {
            callback.onSwitchNext(next);
        }
    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Callback callback : callbacks) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }

    private void notifyComplete(Song next) {
        for (Callback callback : callbacks) {
            callback.onComplete(next);
        }
    }

    private void notifyPlayingStart(int duration) {
        for (Callback callback : callbacks) {
            callback.onPlayingStart(duration);
        }
    }

    private void notifyPlaying(int duration, int progress) {
        for (Callback callback : callbacks) {
            callback.onPlaying(duration, progress);
        }
    }

}
