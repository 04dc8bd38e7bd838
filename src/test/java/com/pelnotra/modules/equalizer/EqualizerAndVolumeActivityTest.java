/*
 * Checks the two-page sound screen: the equalizer page's seek bars must set band levels on the
 * playback service's Equalizer and store them in preferences, and the volume page's seek bar must
 * follow and set the music stream volume. DeviceEqualizer replaces Robolectric's Equalizer shadow
 * for the whole class through @Config, so the bands have a level range to map progress onto. The
 * activity is recreated once before any check, and each seek bar is moved by a right-arrow key
 * press sent straight to it.
 */
package com.pelnotra.modules.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/** The equalizer-and-volume screen of another version, started by intent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerAndVolumeActivityTest.DeviceEqualizer.class)
public class EqualizerAndVolumeActivityTest {

    /** A device's equalizer: Robolectric's gives its bands no level range, this one -15 to +15 dB. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The request's first int, read in native order at the buffer's position without
            // moving it, names the parameter; only the level-range request is answered here.
            if (parameter.order(ByteOrder.nativeOrder()).getInt(parameter.position()) == Equalizer.PARAM_LEVEL_RANGE) {
                // The answer holds two shorts, minimum at byte 0 and maximum at byte 2, in the
                // byte order the request was read with; -1500 and 1500 millibels are -15 and +15
                // dB.
                return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                        .putShort(0, (short) -1500).putShort(2, (short) 1500));
            }
            // Every other parameter keeps Robolectric's own default.
            return super.getDefaultParameter(parameter);
        }
    }

    private static void right(SeekBar seekBar) {
        // AbsSeekBar handles a DPAD_RIGHT key-down by raising progress one key increment and
        // reporting it to its listener as a user change, so the screen reacts as it would to a
        // device key.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void equalizerPageSetsTheSessionsBandsAndVolumePageTheMusicVolume() throws Exception {
        StartMain.prepareDevice();
        // Set before the screen is built, so the equalizer page starts with the equalizer switched
        // on.
        PreferenceManager.setEqualizerOpen(true);
        PlaybackService service = StartMain.service;
        // Turned once: the pages the fragment manager brings back are set up as new ones.
        ActivityController<EqualizerAndVolumeActivity> controller = Robolectric.buildActivity(EqualizerAndVolumeActivity.class).setup();
        // The first instance must have bound the service before it is recreated.
        StartMain.await(() -> controller.get().mPlayService != null, 3000);
        controller.recreate();
        EqualizerAndVolumeActivity activity = controller.get();
        // After recreation the wait runs on the new instance, for its fragment, its service and
        // the band views it builds.
        StartMain.await(() -> activity.equalizerFragment != null && activity.mPlayService != null
                && ((LinearLayout) activity.findViewById(R.id.ll_bands)).getChildCount() > 0, 3000);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(activity.getString(R.string.equalizer), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.volume), tabs.getTabAt(1).getText());

        LinearLayout bands = activity.findViewById(R.id.ll_bands);
        // Each band adds two children with the seek bar second: five bands give ten children, and
        // child 1 is band 0's bar.
        assertEquals(service.getBands().length * 2, bands.getChildCount());
        short before = service.getEqualizer().getBandLevel((short) 0);
        right((SeekBar) bands.getChildAt(1));
        assertNotEquals(before, service.getEqualizer().getBandLevel((short) 0));
        // The preference holds the level divided by 100 with Java's truncating division, so 300
        // millibels becomes 3 and -150 becomes -1.
        assertEquals(service.getEqualizer().getBandLevel((short) 0) / 100, PreferenceManager.getEqualizerState()[0]);

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        StartMain.await(() -> activity.volumeFragment != null && activity.findViewById(R.id.sb_volume) != null, 3000);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = activity.findViewById(R.id.sb_volume);
        // The bar starts at the current music stream volume.
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), volume.getProgress());
        int was = volume.getProgress();
        right(volume);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > was);
    }
}
