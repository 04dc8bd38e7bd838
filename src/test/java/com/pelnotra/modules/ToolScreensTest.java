package com.pelnotra.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.TextView;

import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.bean.Song;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.scan.ScanActivity;
import com.pelnotra.modules.timed.TimedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Before
    public void setUp() throws IOException {
        StartMain.prepareDevice();
        StartMain.grant();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        StartMain.await(() -> false, 150);
        return activity;
    }

    private static String scan(ScanActivity scan) {
        scan.findViewById(R.id.tv_scan).performClick();
        TextView tip = scan.findViewById(R.id.tv_tip);
        StartMain.await(() -> tip.isShown(), 3000);
        return ((TextView) scan.findViewById(R.id.tv_end_songs)).getText().toString();
    }

    @Test
    public void scanAppliesSizeAndTimeFiltersAndCountsThisScan() throws IOException {
        // A 40-second song in a 4 KB file: kept by the time filter, dropped by the size filter.
        File tiny = new File(Environment.getExternalStorageDirectory(), "Music/Tiny.wav");
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(tiny.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        ScanActivity screen = open(ScanActivity.class);
        String songs = screen.getString(R.string.song_);
        assertEquals(4 + songs, scan(screen));
        screen = open(ScanActivity.class);
        screen.findViewById(R.id.cb_size).performClick();
        assertEquals(3 + songs, scan(screen));
        // The same screen again: the count is this scan's, not the sum of both.
        assertEquals(3 + songs, scan(screen));

        screen = open(ScanActivity.class);
        screen.findViewById(R.id.cb_size).performClick();
        screen.findViewById(R.id.cb_size).performClick();
        screen.findViewById(R.id.cb_time).performClick();
        assertEquals(1 + songs, scan(screen));
    }

    private static void minutes(long minutes) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void sleepTimerStopsNowOrAfterTheSongAndCloseCancels() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20 * 60_000, 0));
        TimedActivity timed = open(TimedActivity.class);
        PlaybackService service = timed.mPlayService;
        Song song = new Song();
        song.setPath(StartMain.path(0));
        service.play(song);
        StartMain.await(service::isPlaying, 3000);

        timed.findViewById(R.id.rb_stop).performClick();
        timed.findViewById(R.id.rb_time15).performClick();
        minutes(14);
        assertTrue(service.isPlaying());
        minutes(1);
        assertFalse(service.isPlaying());

        service.play();
        timed.findViewById(R.id.rb_playing_stop).performClick();
        timed.findViewById(R.id.rb_time_diy).performClick();
        StartMain.await(() -> false, 150);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView time = dialog.findViewById(R.id.et_time);
        for (String refused : new String[]{"", "1000"}) {
            time.setText(refused);
            dialog.findViewById(R.id.tv_ok).performClick();
            assertTrue(dialog.isShowing());
        }
        assertEquals(timed.getString(R.string.timed_tips), ShadowToast.getTextOfLatestToast());
        time.setText("2");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(2 + timed.getString(R.string.minute), ((TextView) timed.findViewById(R.id.rb_time_diy)).getText().toString());
        minutes(3);
        assertTrue(service.isPlaying());
        minutes(3);
        assertFalse(service.isPlaying());
        assertEquals(StartMain.path(0), service.getPlayingSong().getPath());

        service.play(song);
        StartMain.await(service::isPlaying, 3000);
        timed.findViewById(R.id.rb_time15).performClick();
        timed.findViewById(R.id.rb_close).performClick();
        minutes(16);
        assertTrue(service.isPlaying());
    }
}
