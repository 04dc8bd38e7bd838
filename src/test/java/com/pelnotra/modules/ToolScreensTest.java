/*
 * Drives the tool screens (scan, sleep timer, equalizer, skin and settings) through Robolectric,
 * each opened by open, which builds the screen to the resumed state and waits for its
 * PlaybackService to bind. Tests act through clicks, synthetic touches and list-popup picks, and
 * move the main looper's clock to let timers fire. They then check the stored choices in
 * PreferenceManager and their effect on the shared service. Several tests open a fresh screen
 * after making changes, to check that it shows the stored state rather than defaults.
 */
package com.pelnotra.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.bean.Song;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.modules.main.MainActivity;
import com.pelnotra.modules.scan.ScanActivity;
import com.pelnotra.modules.setting.SettingActivity;
import com.pelnotra.modules.skin.SkinActivity;
import com.pelnotra.modules.skin.SkinBean;
import com.pelnotra.modules.timed.TimedActivity;
import com.pelnotra.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The scan, sleep timer, equalizer, skin and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Before
    public void setUp() throws IOException {
        StartMain.prepareDevice();
        StartMain.grant();
    }

    private static <T extends CommonActivity<?>> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Waits up to 3000 ms for the screen's player service to bind, since the tests reach the
        // player through it.
        StartMain.await(() -> activity.mPlayService != null, 3000);
        return activity;
    }

    private static String scan(ScanActivity scan) {
        scan.findViewById(R.id.tv_scan).performClick();
        TextView tip = scan.findViewById(R.id.tv_tip);
        // The tip appears once the scan ends, so the count is read only after that.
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
        // Only the duration is set; the 4096-byte file is what the size filter judges.
        ShadowMediaMetadataRetriever.addMetadata(tiny.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        ScanActivity screen = open(ScanActivity.class);
        String songs = screen.getString(R.string.song_);
        // The count text is the number followed by the song_ string.
        assertEquals(4 + songs, scan(screen));
        screen = open(ScanActivity.class);
        // Turning the size filter on drops Tiny, so four becomes three.
        screen.findViewById(R.id.cb_size).performClick();
        assertEquals(3 + songs, scan(screen));
        // The same screen again: the count is this scan's, not the sum of both.
        assertEquals(3 + songs, scan(screen));

        // The boxes open showing the stored filters: size on, time off.
        screen = open(ScanActivity.class);
        // A new screen shows the stored filters, not its defaults.
        assertTrue(((CompoundButton) screen.findViewById(R.id.cb_size)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.cb_time)).isChecked());
        screen.findViewById(R.id.cb_size).performClick();
        screen.findViewById(R.id.cb_time).performClick();
        // Size off and time on leaves one song in the count.
        assertEquals(1 + songs, scan(screen));

        // Turned after a scan: the new screen shows the count.
        ActivityController<ScanActivity> turned = Robolectric.buildActivity(ScanActivity.class).setup();
        scan(turned.get());
        // recreate rebuilds the activity as after a rotation.
        turned.recreate();
        assertEquals(1 + songs, text(turned.get(), R.id.tv_end_songs));
    }

    private static void minutes(long minutes) {
        // Moves the main looper's clock forward and runs every task that falls due, which is how
        // the sleep timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void sleepTimerStopsNowOrAfterTheSongAndCloseCancels() {
        // Every track lasts 20 minutes, so a song outlasts the 15-minute timer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20 * 60_000, 0));
        TimedActivity timed = open(TimedActivity.class);
        PlaybackService service = timed.mPlayService;
        Song song = new Song();
        song.setPath(StartMain.path(0));
        service.play(song);
        StartMain.await(service::isPlaying, 3000);

        // Stops the moment the timer runs out.
        timed.findViewById(R.id.rb_stop).performClick();
        timed.findViewById(R.id.rb_time15).performClick();
        minutes(10);
        // Opening the screen again shows the choice without restarting the timer.
        assertTrue(((CompoundButton) open(TimedActivity.class).findViewById(R.id.rb_time15)).isChecked());
        minutes(4);
        assertTrue(service.isPlaying());
        minutes(1);
        // At 15 minutes in total the timer fires and stops the song midway.
        assertFalse(service.isPlaying());

        service.play();
        timed.findViewById(R.id.rb_playing_stop).performClick();
        // The custom choice opens a dialog for a number of minutes.
        timed.findViewById(R.id.rb_time_diy).performClick();
        StartMain.await(() -> ShadowDialog.getLatestDialog() != null, 2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView time = dialog.findViewById(R.id.et_time);
        for (String refused : new String[]{"", "1000"}) {
            time.setText(refused);
            dialog.findViewById(R.id.tv_ok).performClick();
            // Both an empty entry and 1000 are refused: the dialog stays open and a tip toast
            // shows.
            assertTrue(dialog.isShowing());
        }
        assertEquals(timed.getString(R.string.timed_tips), ShadowToast.getTextOfLatestToast());
        time.setText("2");
        dialog.findViewById(R.id.tv_ok).performClick();
        // An accepted entry becomes the custom button's label, the number followed by the minute
        // string.
        assertEquals(2 + timed.getString(R.string.minute), ((TextView) timed.findViewById(R.id.rb_time_diy)).getText().toString());
        minutes(3);
        // After 3 minutes the 2-minute timer has run out, yet the song still plays in this mode.
        assertTrue(service.isPlaying());
        minutes(3);
        assertFalse(service.isPlaying());
        // By 6 minutes playback has stopped, and the playing song is still path(0) rather than the
        // next one.
        assertEquals(StartMain.path(0), service.getPlayingSong().getPath());
        // The player's listeners are told it stopped: the notification shows play.
        View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(RuntimeEnvironment.getApplication(), null);
        // The foreground notification's toggle shows the play icon, so it was updated for the
        // stop.
        assertEquals(R.drawable.ic_toggle_play, shadowOf(((ImageView) shown.findViewById(R.id.image_view_play_toggle)).getDrawable()).getCreatedFromResId());

        // A song that lasts past both timers.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60 * 60_000, 0));
        service.play(song);
        StartMain.await(service::isPlaying, 3000);
        timed.findViewById(R.id.rb_time15).performClick();
        // Another choice replaces the running timer; Close cancels it.
        timed.findViewById(R.id.rb_time30).performClick();
        minutes(16);
        assertTrue(service.isPlaying());
        timed.findViewById(R.id.rb_close).performClick();
        minutes(16);
        // After Close, 32 minutes in total pass with no stop.
        assertTrue(service.isPlaying());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** From the right of the centre to below it: +90 degrees. */
    private static void quarterTurn(View knob) {
        // The press starts at the right edge, level with the centre.
        touch(knob, MotionEvent.ACTION_DOWN, knob.getWidth(), knob.getHeight() / 2f);
        // Moving to the bottom middle sweeps 90 degrees clockwise around the centre, since screen
        // y grows downwards.
        touch(knob, MotionEvent.ACTION_MOVE, knob.getWidth() / 2f, knob.getHeight());
        touch(knob, MotionEvent.ACTION_UP, knob.getWidth() / 2f, knob.getHeight());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sliders report their values when they draw, as on a device's next frame. */
    private static void frame(EqualizerActivity eq) {
        // The canvas is only a target for drawing; 100 by 1000 pixels holds each bar.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888));
        for (int id : new int[]{R.id.equalizerSeekBar1, R.id.equalizerSeekBar2, R.id.equalizerSeekBar3, R.id.equalizerSeekBar4, R.id.equalizerSeekBar5}) {
            eq.findViewById(id).draw(canvas);
        }
    }

    private static void toggleEqualizer(EqualizerActivity eq) {
        Toolbar toolbar = eq.findViewById(R.id.toolbar);
        // The toggle is the iv_eq view inside the toolbar item's action view.
        toolbar.getMenu().findItem(R.id.action_toggle).getActionView().findViewById(R.id.iv_eq).performClick();
    }

    @Test
    public void equalizerPresetsBandsAndKnobsAreAppliedAndKept() {
        EqualizerActivity eq = open(EqualizerActivity.class);
        PlaybackService service = eq.mPlayService;
        toggleEqualizer(eq);
        frame(eq);
        assertTrue(PreferenceManager.isEqualizerOpen());
        assertTrue(service.getEqualizer().getEnabled());

        eq.findViewById(R.id.iv_eq_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals(eq.getResources().getStringArray(R.array.eqs)[1], text(eq, R.id.presetTv));
        // The band levels in dB that preset 1 is expected to apply.
        int[] classical = {5, 3, -2, 4, 4};
        int[] tops = {R.id.tv_top_seek_bar1, R.id.tv_top_seek_bar2, R.id.tv_top_seek_bar3, R.id.tv_top_seek_bar4, R.id.tv_top_seek_bar5};
        for (int band = 0; band < 5; band++) {
            assertEquals(String.valueOf(classical[band]), text(eq, tops[band]));
            // The equalizer takes millibels, so 5 dB reads as 500.
            assertEquals(classical[band] * 100, service.getEqualizer().getBandLevel((short) band));
        }

        frame(eq);
        // Drag band 1 up by 5 dB: the preset turns to custom, and the release moves it no further.
        View bar = eq.findViewById(R.id.equalizerSeekBar1);
        // The track spans 30 dB; with the thumb for 5 dB at 10 steps below the top, the top stands
        // for 15 dB.
        float perDb = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 30f;
        float thumb = bar.getPaddingTop() + 10 * perDb;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, thumb);
        // Moving up 5 steps takes band 1 from 5 dB to 10 dB, which the equalizer reads as 1000.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, thumb - 5 * perDb);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, thumb - 5 * perDb);
        frame(eq);
        // Index 0 of the preset names is custom, which a manual drag switches to.
        assertEquals(eq.getResources().getStringArray(R.array.eqs)[0], text(eq, R.id.presetTv));
        assertEquals(1000, service.getEqualizer().getBandLevel((short) 0));
        // Another preset and back: custom holds the edit.
        for (int preset : new int[]{2, 0}) {
            eq.findViewById(R.id.iv_eq_select).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(preset);
            frame(eq);
        }
        // Switching to preset 2 and back to custom brings back the 10 dB edit.
        assertEquals("10", text(eq, R.id.tv_top_seek_bar1));
        assertEquals(1000, service.getEqualizer().getBandLevel((short) 0));

        // A quarter turn of each knob: strength 250 of 1000, 25 %.
        quarterTurn(eq.findViewById(R.id.rotate_bass_view));
        quarterTurn(eq.findViewById(R.id.rotate_virtualizer_view));
        // 90 of 360 degrees gives 250 of the 1000 strength range, for bass and virtualizer alike.
        assertEquals(250, service.getBassBoost());
        assertEquals(250, service.getVirtualizerStrength());

        eq.finish();
        eq = open(EqualizerActivity.class);
        // After the screen is finished and opened again, the stored custom bands and knob
        // positions come back.
        assertEquals(eq.getResources().getStringArray(R.array.eqs)[0], text(eq, R.id.presetTv));
        assertEquals("10", text(eq, R.id.tv_top_seek_bar1));
        assertEquals("3", text(eq, R.id.tv_top_seek_bar2));
        // The virtualizer ring shows 25 percent, matching 250 of 1000.
        assertEquals(25, ((CircleProgressBar) eq.findViewById(R.id.circle_virtualizer_progressbar)).getProgress());
        assertEquals(250, service.getBassBoost());

        // Off: the effects go and the knobs take no turn.
        toggleEqualizer(eq);
        assertFalse(PreferenceManager.isEqualizerOpen());
        // Turning the equalizer off releases the service's equalizer.
        assertNull(service.getEqualizer());
        quarterTurn(eq.findViewById(R.id.rotate_bass_view));
        // The stored bass value is the knob angle, and with effects off it stays at the 90 degrees
        // set earlier.
        assertEquals(90f, PreferenceManager.getBassBoost(), 0);

        // Tapped before the service has bound, the toggle only turns the setting on.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class));
        toggleEqualizer(Robolectric.buildActivity(EqualizerActivity.class).setup().get());
        // The toggle was off, so this tap turns the stored setting on.
        assertTrue(PreferenceManager.isEqualizerOpen());
    }

    private static View row(SkinActivity skin, int position) {
        RecyclerView list = skin.findViewById(R.id.recyclerView);
        // Rows off screen have no view holder until the list scrolls to them.
        list.scrollToPosition(position);
        StartMain.await(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(SkinActivity skin, int position) {
        // A row counts as chosen when its check mark is visible.
        return row(skin, position).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE;
    }

    private static void pick(SkinActivity skin, File image) {
        // Row 1 asks for a photo through an activity started for a result.
        row(skin, 1).performClick();
        Intent picker = shadowOf(skin).getNextStartedActivityForResult().intent;
        // The answer is returned as a file URI for the image.
        shadowOf(skin).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void skinsApplyPresetPhotoAndColourAndTheHomeScreenShowsThem() throws IOException {
        SkinActivity skin = open(SkinActivity.class);
        ImageView bg = skin.findViewById(R.id.iv_bg);
        row(skin, 3).performClick();
        // Row 3 applies the preset background ic_bg01 and stores it.
        assertEquals(R.drawable.ic_bg01, PreferenceManager.getSkinState().getDrawableId());
        assertEquals(R.drawable.ic_bg01, shadowOf(bg.getDrawable()).getCreatedFromResId());
        assertTrue(checked(skin, 3));

        // A 1x1 GIF is refused by the picker's size filter; a photo is taken.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("gif", "image/gif");
        File gif = new File(Environment.getExternalStorageDirectory(), "tiny.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'});
        }
        pick(skin, gif);
        // The refusal toast is built from the error_gif string with 320, 320 and 5, and the stored
        // skin stays the preset drawable.
        assertEquals(skin.getString(R.string.error_gif, 320, 320, 5), ShadowToast.getTextOfLatestToast());
        assertEquals(SkinBean.TYPE_DRAWABLE, PreferenceManager.getSkinState().getSkinType());
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        // An empty PNG file is enough for the photo to be accepted, stored by path and marked on
        // row 1.
        new FileOutputStream(photo).close();
        pick(skin, photo);
        assertEquals(photo.getPath(), PreferenceManager.getSkinState().getPath());
        assertTrue(checked(skin, 1));

        row(skin, 0).performClick();
        ArrayList<View> swatch = new ArrayList<>();
        // The swatch is found by its content description in the colour dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(swatch, "#2196F3", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatch.get(0).performClick();
        assertEquals(SkinBean.TYPE_COLOR, PreferenceManager.getSkinState().getSkinType());
        // The background becomes a ColorDrawable of that colour, fully opaque.
        assertEquals(0xFF2196F3, ((ColorDrawable) bg.getDrawable()).getColor());
        assertTrue(checked(skin, 0));
        // Choosing a colour clears the mark on the preset row.
        assertFalse(checked(skin, 3));

        Toolbar toolbar = skin.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_blur, 0);
        assertTrue(PreferenceManager.isOpenBlur());
        // Each blur menu tap flips the stored blur setting.
        toolbar.getMenu().performIdentifierAction(R.id.action_blur, 0);
        assertFalse(PreferenceManager.isOpenBlur());

        MainActivity main = StartMain.launch();
        // A new home screen reads the stored skin and shows the same colour.
        assertEquals(0xFF2196F3, ((ColorDrawable) ((ImageView) main.findViewById(R.id.iv_bg_view)).getDrawable()).getColor());
    }

    @Test
    public void settingsSwitchesAreKeptAndReadByTheirParts() {
        int[] switches = {R.id.switch_shake_song, R.id.switch_lock_screen, R.id.switch_headset_up, R.id.switch_headset_down, R.id.switch_headset_control};
        // Each preference getter lines up by index with the switch above it.
        BooleanSupplier[] prefs = {PreferenceManager::isShakeState, PreferenceManager::isOpenLockState,
                PreferenceManager::isHeadsetUpOpen, PreferenceManager::isHeadsetDownOpen, PreferenceManager::isHeadsetControlOpen};
        boolean[] before = new boolean[switches.length];
        SettingActivity settings = open(SettingActivity.class);
        for (int i = 0; i < switches.length; i++) {
            before[i] = prefs[i].getAsBoolean();
            settings.findViewById(switches[i]).performClick();
            // Each click flips exactly its own stored setting.
            assertEquals(!before[i], prefs[i].getAsBoolean());
        }
        settings = open(SettingActivity.class);
        for (int i = 0; i < switches.length; i++) {
            // A new settings screen opens with each switch showing its flipped value.
            assertEquals(!before[i], ((CompoundButton) settings.findViewById(switches[i])).isChecked());
        }
    }
}
