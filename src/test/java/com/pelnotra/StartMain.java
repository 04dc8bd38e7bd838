package com.pelnotra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.FirstActivity;
import com.pelnotra.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The start: runs the launcher under Robolectric as a device would, with storage granted and three
 * songs on external storage, follows it to the home screen and saves target/screens/main.png.
 * Run it with: mvn -B test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {
    public static final String[] SONGS = {"Morning.wav", "Harbour.wav", "Evening.wav"};
    public static PlaybackService service;

    /** The host's part: songs on storage, the real service for binds, media info for the player. */
    public static void prepareDevice() throws IOException {
        resetPlayer();
        Application app = RuntimeEnvironment.getApplication();
        new File(Environment.getExternalStorageDirectory(), "Music").mkdirs();
        for (int i = 0; i < SONGS.length; i++) {
            writeSilence(new File(path(i)), 8);
            // Robolectric's retriever reads no file: it answers what the device's would.
            ShadowMediaMetadataRetriever.addMetadata(path(i), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        service = Robolectric.buildService(PlaybackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), service.onBind(new Intent()));
    }

    /** Player is a process-wide singleton: a new test is a new process, so it gets a new Player. */
    public static void resetPlayer() {
        try {
            java.lang.reflect.Field instance = com.pelnotra.common.player.Player.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String path(int i) {
        return new File(Environment.getExternalStorageDirectory(), "Music/" + SONGS[i]).getPath();
    }

    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the launcher and, when it hands on, the home screen. */
    public static MainActivity launch() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> main.mPlayService != null, 3000);
        return main;
    }

    public static int songCount(MainActivity main) {
        List<Song> songs = main.getViewModel().mObservableSongs.getValue();
        return songs == null ? 0 : songs.size();
    }

    /** Lets the disk executor, Room's queries and the main looper run until the condition holds. */
    public static boolean await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            CountDownLatch latch = new CountDownLatch(1);
            App.getAppExecutors().diskIO().execute(latch::countDown);
            try {
                latch.await(5, TimeUnit.SECONDS);
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** A mono 8 kHz 16-bit WAV file of silence. */
    private static void writeSilence(File file, int seconds) throws IOException {
        int data = seconds * 16000;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data));
            out.setLength(44 + data);
        }
    }

    @Test
    public void start() throws IOException {
        prepareDevice();
        grant();
        MainActivity main = launch();
        // The scan found the three songs and the service is bound.
        assertTrue(await(() -> main.mPlayService != null && songCount(main) == SONGS.length, 5000));
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + new File(dir, "main.png").getAbsolutePath());
    }
}
