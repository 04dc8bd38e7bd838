/*
 * Exercises the main screen: the permission gate, the playlist section with its create, rename,
 * delete and play-all actions, random play, shake-to-skip, the tiles, drawer and toolbar that open
 * other screens, and exit. setUp prepares the device before each test. start then grants
 * permission, launches the app through StartMain and waits for the playback service before it
 * takes the playlist adapter. Dialogs are found by fragment tag and songs are linked to lists on
 * the disk executor. await turns each timed wait into an assertion, so a condition that never
 * holds fails at that step.
 */
package com.pelnotra.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.Song;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.FirstActivity;
import com.pelnotra.modules.allsong.AllSongsActivity;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.modules.favorite.FavoriteActivity;
import com.pelnotra.modules.folder.FolderActivity;
import com.pelnotra.modules.history.PlayHistoryActivity;
import com.pelnotra.modules.scan.ScanActivity;
import com.pelnotra.modules.search.SearchActivity;
import com.pelnotra.modules.setting.SettingActivity;
import com.pelnotra.modules.skin.SkinActivity;
import com.pelnotra.modules.timed.TimedActivity;
import com.pelnotra.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start; the permission test never calls it and leaves both fields null.
     */
    private MainActivity main;
    private PlayListAdapter adapter;

    @Before
    public void setUp() throws IOException {
        // Only device preparation runs here, so the permission test can build the first screen
        // itself without the launch that start performs.
        StartMain.prepareDevice();
    }

    private void start() {
        StartMain.grant();
        main = StartMain.launch();
        StartMain.await(() -> main.mPlayService != null, 3000);
        // The adapter is taken from the list view once, and the helpers read playlists through it.
        adapter = (PlayListAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Lets the app run a while before a check that nothing happened, which no condition can show. */
    private void settle() {
        // The condition is false every time, so the full 100 passes and the false result is
        // ignored.
        StartMain.await(() -> false, 100);
    }

    private void await(BooleanSupplier done) {
        // StartMain.await reports whether the condition held in time; asserting it makes a timeout
        // fail here rather than at a later check.
        assertTrue(StartMain.await(done, 5000));
    }

    /** The shown dialog fragment with that tag, once its dialog exists. */
    private DialogFragment dialog(String tag) {
        // A fragment found by tag may not have built its dialog yet, so both must exist before its
        // views are touched.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the name into the open playlist dialog and confirms it. */
    private void enterName(String name) {
        DialogFragment dialog = dialog("addPlayListDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_name)).setText(name);
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        // A refused name produces only a toast and leaves nothing else to wait for, so the helper
        // settles instead of waiting on a condition.
        settle();
    }

    private void createList(String name) {
        main.findViewById(R.id.iv_play_list_add).performClick();
        enterName(name);
        // Waits for exactly one playlist, so it suits only a test that had none before.
        await(() -> adapter.getData().size() == 1);
    }

    /** Links the first songs of the library to the list and recounts, as the add-to-playlist screen does. */
    private void addSongs(String list, int count) {
        // Posted without waiting for it; the wait below on what the adapter shows covers both the
        // write and the screen's refresh.
        App.getAppExecutors().diskIO().execute(() -> {
            for (int i = 0; i < count; i++) {
                App.getDatabase().listAndSongDao().insertPlayList(new ListAndSong(list, StartMain.path(i)));
            }
            // Stores count as the list's song number, matching the links just inserted.
            App.getDatabase().playListDao().updatePlayList(count, list);
        });
        // Only item 0 is checked, so the named list must be the single list createList made.
        await(() -> adapter.getItem(0).getSongs().size() == count);
    }

    private void nav(int item) {
        // Calls the listener directly with the drawer's menu item, so the drawer never has to
        // open.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    private void more(int sheetButton) {
        RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
        // Always the first row's more button; the bottom sheet is then found by its tag and the
        // given button in it is clicked.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        dialog("bottomMainPlayListDialog").getDialog().findViewById(sheetButton).performClick();
    }

    @Test
    public void deniedPermissionClosesTheApp() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // Two denied results, one for each permission the request is taken to ask for.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(first.isFinishing());
        // The first started activity is the system permission request itself, with the standard
        // request action; the null after it shows no other screen was started once permission was
        // denied.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(first).getNextStartedActivity().getAction());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void createsPlaylistsRefusingEmptyAndDuplicateNames() {
        start();
        main.findViewById(R.id.iv_play_list_add).performClick();
        // A name of only spaces is refused with the input_no_null toast, so blank names are caught
        // as well as empty ones.
        enterName("  ");
        assertEquals(main.getString(R.string.input_no_null), ShadowToast.getTextOfLatestToast());
        enterName("Rock");
        await(() -> adapter.getData().size() == 1);
        assertEquals("Rock", adapter.getItem(0).getName());
        main.findViewById(R.id.iv_play_list_add).performClick();
        enterName("Rock");
        // The second "Rock" is refused with play_list_existed and the count stays at one.
        assertEquals(main.getString(R.string.play_list_existed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getData().size());
        // The header shows the playlist count in brackets after its title, "(1)" here.
        assertEquals(main.getString(R.string.play_list) + "(1)",
                ((TextView) main.findViewById(R.id.tv_play_list)).getText().toString());
    }

    @Test
    public void renamesKeepingSongsAndDeletes() {
        start();
        createList("Rock");
        addSongs("Rock", 2);
        more(R.id.iv_rename);
        enterName("Jazz");
        await(() -> "Jazz".equals(adapter.getItem(0).getName()));
        // The renamed list still has both songs, so renaming carries its links over.
        assertEquals(2, adapter.getItem(0).getSongs().size());

        more(R.id.iv_delete_playlist);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> adapter.getData().isEmpty());
    }

    @Test
    public void playsAWholePlaylist() {
        start();
        createList("Mix");
        addSongs("Mix", 2);
        more(R.id.iv_play_all);
        PlaybackService service = main.mPlayService;
        await(service::isPlaying);
        List<String> queue = new ArrayList<>();
        for (Song song : service.getPlayList().getSongs()) {
            queue.add(song.getPath());
        }
        // The queue holds exactly the two linked songs; contains is used so the check does not
        // depend on their order.
        assertTrue(queue.size() == 2 && queue.contains(StartMain.path(0)) && queue.contains(StartMain.path(1)));
        // Playback starts at the head of the queue.
        assertEquals(queue.get(0), service.getPlayingSong().getPath());
    }

    @Test
    public void randomPlayPlaysALibrarySongAndLeavesThePlaylistWhole() {
        start();
        // The library must hold all three songs so random play can pick any of them.
        await(() -> StartMain.songCount(main) == 3);
        createList("Mix");
        addSongs("Mix", 2);
        more(R.id.iv_play_all);
        await(() -> main.mPlayService.getPlayList().getSongs().size() == 2);
        shadowOf(main).clickMenuItem(R.id.action_random);
        // Random play replaces the two-song queue with a single song.
        await(() -> main.mPlayService.isPlaying() && main.mPlayService.getPlayList().getSongs().size() == 1);
        String path = main.mPlayService.getPlayingSong().getPath();
        // The song may be any of the three, including path(2), which is in no playlist.
        assertTrue(Arrays.asList(StartMain.path(0), StartMain.path(1), StartMain.path(2)).contains(path));
        // Mix still has both its songs afterwards.
        assertEquals(2, adapter.getItem(0).getSongs().size());
    }

    @Test
    public void shakeSkipsOnlyWithTheSettingOn() {
        start();
        createList("Mix");
        addSongs("Mix", 3);
        more(R.id.iv_play_all);
        await(main.mPlayService::isPlaying);
        String first = main.mPlayService.getPlayingSong().getPath();
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // An accelerometer reading of 20 on x with gravity on z; the same builder makes each
        // reading sent below.
        SensorEventBuilder shake = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{20, 0, 9.8f});
        // With the setting still off, this reading must not skip.
        main.onSensorChanged(shake.build());
        settle();
        assertEquals(first, main.mPlayService.getPlayingSong().getPath());
        PreferenceManager.setShakeState(true);
        // One shake gives several readings over the limit: one skip.
        for (int i = 0; i < 3; i++) {
            main.onSensorChanged(shake.build());
        }
        settle();
        List<Song> queue = main.mPlayService.getPlayList().getSongs();
        // Three readings close together moved playback only to the second queue song.
        assertEquals(queue.get(1).getPath(), main.mPlayService.getPlayingSong().getPath());
        // Moving the main looper clock on one second lets the next reading count as a new shake.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onSensorChanged(shake.build());
        // That shake skips once more, to the third song.
        await(() -> queue.get(2).getPath().equals(main.mPlayService.getPlayingSong().getPath()));
    }

    @Test
    public void tilesDrawerAndToolbarOpenTheirScreensPastTheAdStandIns() {
        start();
        // Each tile pairs with the screen at the same index in the next array; the drawer items
        // below are paired the same way.
        int[] tiles = {R.id.view_all_songs, R.id.view_favorite, R.id.view_folders, R.id.view_recently_play};
        Class<?>[] tileScreens = {AllSongsActivity.class, FavoriteActivity.class, FolderActivity.class, PlayHistoryActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen this click opened.
            assertEquals(tileScreens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        int[] items = {R.id.nav_scan, R.id.nav_equalizer, R.id.nav_skin, R.id.nav_sleep, R.id.nav_settings};
        Class<?>[] itemScreens = {ScanActivity.class, EqualizerActivity.class, SkinActivity.class, TimedActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav(items[i]);
            assertEquals(itemScreens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The gift box and the rate dialog (due at first start) report "not shown": nothing opens.
        main.findViewById(R.id.view_gift).performClick();
        settle();
        // Null shows the gift tile started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The rate dialog is still marked due after the gift click.
        assertTrue(PreferenceManager.isTimeShowRate());
    }

    @Test
    public void exitStopsTheService() {
        start();
        await(() -> StartMain.songCount(main) == 3);
        // Random play starts playback, so exit has a playing service to stop.
        nav(R.id.nav_random_play);
        await(main.mPlayService::isPlaying);
        nav(R.id.nav_exit);
        assertTrue(main.isFinishing());
        List<Intent> started = new ArrayList<>();
        // Drains every service intent the activity started; the last one must be the stop request.
        for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
            started.add(i);
        }
        Intent stop = started.get(started.size() - 1);
        assertEquals(PlaybackService.ACTION_STOP_SERVICE, stop.getAction());
        // The recorded stop intent is delivered to the service by hand, with flags 0 and start id
        // 2.
        StartMain.service.onStartCommand(stop, 0, 2);
        assertFalse(StartMain.service.isPlaying());
        // The service must have left the foreground and stopped itself.
        assertTrue(shadowOf(StartMain.service).isForegroundStopped());
        assertTrue(shadowOf(StartMain.service).isStoppedBySelf());
        // Stopped and unbound, the service is destroyed before its status broadcasts go out.
        StartMain.service.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
