/*
 * Robolectric tests that drive PlaybackService through the binder its bind returns. setUp clears
 * the Player singleton, gives the shadow media player a duration for each of three paths that
 * exist nowhere on disk, creates the service and routes bindService to its binder. idle advances
 * the main looper and then hands each startService intent Robolectric recorded to the controller,
 * so commands sent from notifications, widgets or the service run as they would on a device. The
 * tests start a list with playList, use endSong to run the clock past a song's end, and check the
 * outcome through service state, notification views, widgets, session shadows and the audio-focus
 * listener.
 */
package com.pelnotra.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.receiver.NoisyAudioStreamReceiver;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.WidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays through the real PlaybackService, bound as CommonActivity binds it; started commands are
 * delivered to it as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    /**
     * Durations in milliseconds, also given to the shadow player. Because they differ,
     * assertPlaying can tell the songs apart by duration.
     */
    private static final int[] DURATIONS = {200_000, 300_000, 400_000};

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlaybackService> controller;
    private PlaybackService service;
    private final List<Song> songs = new ArrayList<>();

    @Before
    public void setUp() {
        // Without this, the service would reuse a Player left over from an earlier test in the
        // same JVM.
        com.pelnotra.StartMain.resetPlayer();
        for (int i = 0; i < DURATIONS.length; i++) {
            Song song = new Song();
            song.setPath("/music/song" + i + ".mp3");
            song.setTitle("Title " + i);
            song.setDuration(DURATIONS[i]);
            songs.add(song);
            // The second MediaInfo argument is the preparation delay, so each song finishes
            // preparing 10 ms of looper time after it is started.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                    new ShadowMediaPlayer.MediaInfo(DURATIONS[i], 10));
        }
        controller = Robolectric.buildService(PlaybackService.class).create();
        // Without this mapping, Robolectric's bindService never calls onServiceConnected.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), controller.get().onBind(null));
        app.bindService(new Intent(app, PlaybackService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Runs only when the main looper runs, which is why setUp ends with idle(0).
                service = ((PlaybackService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        idle(0);
    }

    @After
    public void tearDown() {
        // Tests that destroy the service themselves replace controller so this still destroys a
        // live one.
        controller.destroy();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Robolectric records started services instead of running them. Each one is delivered
        // here, followed by 200 ms of looper time so that work it triggers, such as preparing the
        // next song, completes.
        Intent command;
        while ((command = shadowOf(app).getNextStartedService()) != null) {
            controller.withIntent(command).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private void playList(int mode, int index) {
        PlayList playList = new PlayList();
        playList.setSongs(new ArrayList<>(songs));
        playList.setNumOfSongs(songs.size());
        playList.setPlayMode(mode);
        // The 100 ms of idling afterwards covers the 10 ms preparation, so the song is playing
        // before the caller checks it.
        assertTrue(service.play(playList, index));
        idle(100);
    }

    private void assertPlaying(int index) {
        assertTrue(service.isPlaying());
        assertEquals(songs.get(index).getPath(), service.getPlayingSong().getPath());
        assertEquals(DURATIONS[index], service.getDuration());
    }

    private void endSong(int index) {
        // Song 1 at 100 000 ms of 300 000 idles 200 100 ms, 100 ms past its end, so completion
        // fires.
        idle(DURATIONS[index] - service.getProgress() + 100);
    }

    @Test
    public void endOfSongFollowsPlayMode() {
        playList(PlayMode.SINGLE, 1);
        endSong(1);
        // In SINGLE mode the ended song starts again.
        assertPlaying(1);

        service.setPlayMode(PlayMode.LOOP);
        service.playNext();
        idle(100);
        endSong(2);
        // From the last song, LOOP wraps to the first.
        assertPlaying(0);

        service.setPlayMode(PlayMode.SHUFFLE);
        endSong(0);
        int shuffled = songs.indexOf(service.getPlayingSong());
        // Song 0 has just ended, so an index above 0 shows that shuffle picked a different song.
        assertTrue(shuffled > 0);
        assertPlaying(shuffled);
    }

    @Test
    public void resumedSongMovesOnAtItsEnd() {
        playList(PlayMode.LOOP, 0);
        service.pause();
        // A second passes while paused, so the end must be found from the resumed position, not
        // the original start.
        idle(1000);
        service.play();
        endSong(0);
        assertPlaying(1);
    }

    @Test
    public void destroyedWithAProgressTickDueStopsQuietly() {
        playList(PlayMode.LOOP, 0);
        // The main thread is late for a tick when the last client leaves.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The destroy is posted rather than called directly, so it runs inside idle beside the
        // overdue tick.
        new Handler(Looper.getMainLooper()).post(controller::destroy);
        idle(1000);
        assertFalse(service.isPlaying());
        // tearDown destroys a live service.
        controller = Robolectric.buildService(PlaybackService.class).create();
    }

    @Test
    public void notificationButtonsActOnService() {
        playList(PlayMode.LOOP, 0);
        // Inflates the foreground notification's RemoteViews into real views so their buttons can
        // be clicked.
        View view = shadowOf(service).getLastForegroundNotification().contentView
                .apply(app, new FrameLayout(app));
        view.findViewById(R.id.image_view_play_next).performClick();
        idle(100);
        assertPlaying(1);
        view.findViewById(R.id.image_view_play_toggle).performClick();
        // Toggling needs no preparation, so no extra time is idled.
        idle(0);
        assertFalse(service.isPlaying());
    }

    /**
     * Robolectric keeps widget views by id only; AppWidgetManager updates by provider as well.
     */
    @Implements(AppWidgetManager.class)
    public static class ProviderWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Sends a provider-wide update to each widget id of that provider, so getViewFor(id)
            // shows what the service pushed.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ProviderWidgetManager.class)
    public void widgetShowsSongAndItsButtonsAct() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As a host that rebuilds the widget: only the last RemoteViews counts.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidgets(WidgetProvider.class, R.layout.appwidget, 1)[0];
        playList(PlayMode.LOOP, 0);
        service.playNext();
        // 200 ms covers the next song's preparation and the widget update that follows.
        idle(200);
        TextView name = widgets.getViewFor(id).findViewById(R.id.text_view_name);
        assertEquals("Title 1", name.getText().toString());

        widgets.getViewFor(id).findViewById(R.id.image_view_play_next).performClick();
        idle(300);
        assertPlaying(2);
        name = widgets.getViewFor(id).findViewById(R.id.text_view_name);
        assertEquals("Title 2", name.getText().toString());
    }

    @Test
    public void mediaButtonToggles() {
        playList(PlayMode.LOOP, 0);
        // With headset control on the key pauses and plays; with it off it does nothing.
        for (boolean control : new boolean[]{true, true, false}) {
            PreferenceManager.setHeadsetControlOpen(control);
            boolean playing = service.isPlaying();
            // setPackage limits the broadcast to this app's receivers.
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)));
            idle(100);
            assertEquals(playing != control, service.isPlaying());
        }
    }

    @Test
    public void headsetFollowsItsSettingsAndSkipsStickyReplay() {
        playList(PlayMode.LOOP, 0);
        PreferenceManager.setHeadsetDownOpen(false);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(100);
        assertTrue(service.isPlaying());
        PreferenceManager.setHeadsetDownOpen(true);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(100);
        assertFalse(service.isPlaying());

        for (boolean up : new boolean[]{false, true}) {
            PreferenceManager.setHeadsetUpOpen(up);
            // A sticky plug broadcast with state 1. With the setting off, playback stays paused
            // from the pull-out above; with it on, playback starts.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
            idle(100);
            assertEquals(up, service.isPlaying());
        }
        service.pause();
        // Registering for a sticky action delivers the last sticky intent at once. The replayed
        // plug, with the setting still on, must not resume the paused song.
        app.registerReceiver(new NoisyAudioStreamReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        idle(100);
        assertFalse(service.isPlaying());
    }

    /** The system's side of the media session: what the lock screen shows, and its buttons. */
    @Implements(MediaSession.class)
    public static class LockScreen extends ShadowMediaSession {
        /**
         * Static fields so the test can read what the service last handed to its session and call
         * the buttons it registered.
         */
        static MediaMetadata metadata;
        static PlaybackState state;
        static MediaSession.Callback buttons;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            LockScreen.metadata = metadata;
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            LockScreen.state = state;
        }

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            buttons = callback;
        }
    }

    @Test
    @Config(shadows = LockScreen.class)
    public void lockScreenShowsThePlayingSongAndPausesOnlyWhileItsSettingIsOn() {
        playList(PlayMode.LOOP, 1);
        assertEquals("Title 1", LockScreen.metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(PlaybackState.STATE_PLAYING, LockScreen.state.getState());
        LockScreen.buttons.onPause();
        idle(0);
        assertFalse(service.isPlaying());
        assertEquals(PlaybackState.STATE_PAUSED, LockScreen.state.getState());

        PreferenceManager.setLockState(false);
        service.playNext();
        idle(100);
        // With the lock-screen setting off, the session keeps the old title after the move to the
        // next song.
        assertEquals("Title 1", LockScreen.metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
    }

    @Test
    public void audioFocusLossPausesAndOnlyATransientOneResumesOnGain() {
        playList(PlayMode.LOOP, 0);
        // The listener from the service's last focus request is called directly, so each change
        // takes effect without idling.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // After a permanent loss, a later gain does not restart playback.
        assertFalse(service.isPlaying());
    }
}
