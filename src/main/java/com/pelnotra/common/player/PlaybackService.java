/*
 * Runs playback as an Android foreground service around the shared Player singleton. Each
 * IPlayback call is forwarded to that player, and the service registers itself as a Player
 * callback. Every play, pause, switch or completion event then rebuilds the ongoing notification,
 * refreshes the media session when lock-screen display is on, and sends a package-scoped
 * broadcast. Commands arrive either as bound calls through LocalBinder or as action intents in
 * onStartCommand, which the notification buttons send back to the service. The service also owns
 * an Equalizer, BassBoost and Virtualizer on the player's audio session, created in onCreate and
 * released in onDestroy.
 */
package com.pelnotra.common.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.GlideApp;
import com.pelnotra.modules.playdetails.PlayDetailsActivity;
import com.pelnotra.receiver.NoisyAudioStreamReceiver;
import com.pelnotra.receiver.RemoteControlReceiver;
import com.pelnotra.utils.AudioFocusManager;
import com.pelnotra.utils.MediaSessionManager;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.PreferenceManager;

public class PlaybackService extends Service implements IPlayback, IPlayback.Callback {

    /**
     * Evaluated when the class is first loaded, so App.getContext() has to return a context by
     * then; every ACTION_ constant below is built from it.
     */
    public static final String PACKAGE_NAME = App.getContext().getPackageName();

    /**
     * Actions handled by onStartCommand, which also broadcasts each one back. The notification
     * buttons send four of them (toggle, last, next, stop) through createActionIntent.
     */
    public static final String ACTION_PLAY_TOGGLE = PACKAGE_NAME + ".ACTION.PLAY_TOGGLE";
    public static final String ACTION_PLAY_PAUSE = PACKAGE_NAME + ".ACTION.PLAY_PAUSE";
    public static final String ACTION_PLAY_START = PACKAGE_NAME + ".ACTION.PLAY_START";
    public static final String ACTION_PLAY_LAST = PACKAGE_NAME + ".ACTION.PLAY_LAST";
    public static final String ACTION_PLAY_NEXT = PACKAGE_NAME + ".ACTION.PLAY_NEXT";
    public static final String ACTION_STOP_SERVICE = PACKAGE_NAME + ".ACTION.STOP_SERVICE";

    /**
     * The process-wide instance from Player.getInstance(); the IPlayback methods here forward to
     * it.
     */
    private Player player;
    private MediaSessionManager mediaSessionManager;
    private AudioFocusManager audioFocusManager;
    /**
     * The notification last passed to startForeground. updateRemoteViews reads it before the next
     * one is assigned, so Glide has a notification to refresh when the album cover loads.
     */
    private Notification notification;

    private Equalizer equalizer;
    /**
     * Center frequency of each equalizer band in hertz, filled by initEqualizer; it is null until
     * that method reaches it.
     */
    private int[] bands;
    /**
     * Band level limits in millibels from getBandLevelRange; both stay 0 if initEqualizer fails
     * before reading them.
     */
    private short maxEqualizer;
    private short minEqualizer;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;
    private int timedCheck = 0;

    /**
     * Returned to every client from onBind.
     */
    private final Binder binder = new LocalBinder();

    /**
     * Receives headset-plug and becoming-noisy broadcasts; onCreate registers it and onDestroy
     * unregisters it.
     */
    private final NoisyAudioStreamReceiver noisyAudioStreamReceiver =
            new NoisyAudioStreamReceiver();

    /**
     * Does nothing unless audio focus is granted. On API 21 and later it pushes the current song's
     * metadata and playback state to the media session when a song is loaded. On older releases it
     * registers a RemoteControlClient whose media-button broadcasts go to RemoteControlReceiver.
     */
    private void registerMediaControls() {
        if (audioFocusManager.requestAudioFocus()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.HEADSET_PLUG");

            registerReceiver(noisyAudioStreamReceiver, filter);

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Used only by the pre-21 branch, as the target of the media-button PendingIntent.
            ComponentName eventReceiver = new ComponentName(getPackageName(),
                    RemoteControlReceiver.class.getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 onward
                if (getPlayingSong() != null) {
                    mediaSessionManager.updateMetaData(getPlayingSong());
                    mediaSessionManager.updatePlaybackState();
                }
            } else {
                // Until API 20
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(eventReceiver);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                        mediaButtonIntent, 0);
                RemoteControlClient remoteControlClient = new RemoteControlClient(pendingIntent);
                audioManager.registerRemoteControlClient(remoteControlClient);
            }
        }
    }

    /**
     * The state is read when the runnable runs, 100 ms later, not when this is called. The extras
     * describe the state after the command has had time to take effect. The Handler binds to the
     * calling thread's looper, so this thread must have one. Only the song is taken at the call,
     * so a queue cleared meanwhile still shows its last song stopped.
     */
    private void broadcastPlayStatus(String action) {
        Song song = getPlayingSong();
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(action);
            intent.setPackage(getPackageName());
            intent.putExtra("isService", true);
            intent.putExtra("song", song);
            intent.putExtra("isPlaying", isPlaying());
            sendBroadcast(intent);
        }, 100);
    }

    /**
     * Starts the service or sends it a new command. From API 26 startForegroundService is used,
     * and the platform then expects startForeground soon after; onStartCommand meets that by
     * calling showNotification before anything else.
     */
    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction(action);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Disables, then releases, each effect that exists and nulls its field. Afterwards the getters
     * report 0 or null and the setters skip, and a second call does nothing.
     */
    public void destroyEqualizer() {
        if (equalizer != null) {
            equalizer.setEnabled(false);
            equalizer.release();
            equalizer = null;
        }
        if (bassBoost != null) {
            bassBoost.setEnabled(false);
            bassBoost.release();
            bassBoost = null;
        }
        if (virtualizer != null) {
            virtualizer.setEnabled(false);
            virtualizer.release();
            virtualizer = null;
        }
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * Returns the field itself, which is null if initEqualizer has not run or failed before
     * filling it.
     */
    public int[] getBands() {
        return bands;
    }

    /**
     * Reports 0 when the effect is missing or disabled, not whatever strength it last held.
     */
    public short getBassBoost() {
        short strength = 0;
        if (bassBoost != null && bassBoost.getEnabled()) {
            strength = bassBoost.getRoundedStrength();
        }
        return strength;
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    public Equalizer getEqualizer() {
        return equalizer;
    }

    public short getMaxEqualizer() {
        return maxEqualizer;
    }

    public short getMinEqualizer() {
        return minEqualizer;
    }

    @Override
    public PlayList getPlayList() {
        return player.getPlayList();
    }

    @Override
    public Song getPlayingSong() {
        return player.getPlayingSong();
    }

    @Override
    public int getProgress() {
        return player.getProgress();
    }

    @Override
    public long getTime() {
        return player.getTime();
    }

    public int getTimedCheck() {
        return timedCheck;
    }

    public Virtualizer getVirtualizer() {
        return virtualizer;
    }

    public short getVirtualizerStrength() {
        short strength = 0;
        if (virtualizer != null && virtualizer.getEnabled()) {
            strength = virtualizer.getRoundedStrength();
        }
        return strength;
    }

    /**
     * Attaches all three effects to the player's current audio session at the highest priority
     * (Integer.MAX_VALUE), applies the saved on/off preference, then reads the band range and
     * centre frequencies. getCenterFreq reports milliHertz, so 60000 is stored as 60 Hz. If any
     * step throws, a toast is shown; fields assigned before the failure stay set, and later ones
     * keep their earlier values.
     */
    public void initEqualizer() {
        try {
            equalizer = new Equalizer(Integer.MAX_VALUE,
                    player.getAudioSessionId());
            bassBoost = new BassBoost(Integer.MAX_VALUE,
                    player.getAudioSessionId());
            virtualizer = new Virtualizer(
                    Integer.MAX_VALUE, player.getAudioSessionId());
            setEqEnabled(PreferenceManager.isEqualizerOpen());
            minEqualizer = equalizer.getBandLevelRange()[0];
            maxEqualizer = equalizer.getBandLevelRange()[1];
            bands = new int[equalizer.getNumberOfBands()];
            // The counter is a short because getCenterFreq takes a short band index.
            for (short i = 0; i < bands.length; i = (short) (i + 1)) {
                bands[i] = equalizer.getCenterFreq(i) / 1000;
            }
        } catch (RuntimeException e) {
            Toast.makeText(getApplicationContext(), "The system equalizer is not available",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * next is null when completion found no song to move to; updateLockScreen then skips it, but
     * the notification is still rebuilt.
     */
    @Override
    public void onComplete(@Nullable Song next) {
        updateLockScreen(next);
        showNotification();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here routes every Player event to this service.
        player = Player.getInstance();
        player.registerCallback(this);
        audioFocusManager = new AudioFocusManager(this);
        mediaSessionManager = new MediaSessionManager(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        registerReceiver(noisyAudioStreamReceiver, filter);

        // Must follow getInstance, because the effects attach to the player's audio session;
        // registerMediaControls must follow the two managers it uses.
        initEqualizer();
        registerMediaControls();
    }

    @Override
    public void onDestroy() {
        audioFocusManager.abandonAudioFocus();
        mediaSessionManager.release();
        unregisterReceiver(noisyAudioStreamReceiver);
        // Releases the MediaPlayer and clears the singleton, so a service created later gets a
        // fresh Player; the effects are released after it.
        releasePlayer();
        // Release the equalizer.
        destroyEqualizer();
        super.onDestroy();
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        showNotification();
        broadcastPlayStatus(isPlaying ? ACTION_PLAY_START : ACTION_PLAY_PAUSE);
        updateLockScreen(getPlayingSong());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs first so startForeground is called on every start, including starts from
        // startForegroundService.
        showNotification();
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (ACTION_PLAY_TOGGLE.equals(action)) {
                    if (isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                } else if (ACTION_PLAY_START.equals(action)) {
                    play();
                } else if (ACTION_PLAY_PAUSE.equals(action)) {
                    pause();
                } else if (ACTION_PLAY_NEXT.equals(action)) {
                    playNext();
                } else if (ACTION_PLAY_LAST.equals(action)) {
                    playLast();
                } else if (ACTION_STOP_SERVICE.equals(action)) {
                    // Pausing first lets listeners receive a pause event before the notification
                    // is removed and the service stops.
                    if (isPlaying()) {
                        pause();
                    }
                    stopForeground(true);
                    stopSelf();
                }
                // Any non-empty action, known or not, is broadcast back. A toggle while playing,
                // for example, pauses; that yields ACTION_PLAY_PAUSE through onPlayStatusChanged,
                // plus ACTION_PLAY_TOGGLE from here.
                broadcastPlayStatus(action);
            }
        }
        // The system may restart the service with a null intent, which the null check above
        // absorbs.
        return START_STICKY;
    }

    @Override
    public void onSwitchLast(@Nullable Song last) {
        updateLockScreen(last);
        showNotification();
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        updateLockScreen(next);
        showNotification();
    }

    @Override
    public boolean pause() {
        return player.pause();
    }

    @Override
    public boolean play() {
        return player.play();
    }

    @Override
    public boolean playLast() {
        return player.playLast();
    }

    @Override
    public boolean playNext() {
        return player.playNext();
    }

    @Override
    public void registerCallback(Callback callback) {
        player.registerCallback(callback);
    }

    @Override
    public void releasePlayer() {
        player.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void removeCallbacks() {
        player.removeCallbacks();
    }

    @Override
    public boolean seekTo(int msec) {
        return player.seekTo(msec);
    }

    public void setBassBoost(short strength) {
        if (bassBoost != null && bassBoost.getEnabled()) {
            bassBoost.setStrength(strength);
        }
    }

    public void setEqEnabled(boolean enabled) {
        if (!(virtualizer == null || equalizer == null || bassBoost == null)) {
            equalizer.setEnabled(enabled);
            bassBoost.setEnabled(enabled);
            virtualizer.setEnabled(enabled);
        }
    }

    /**
     * band indexes into bands, and level is multiplied by 100 into millibels, so -5 becomes -500.
     * Nothing changes while the equalizer is missing or disabled, or when band is past the last
     * index.
     */
    public void setEqualizerBandLevel(int band, int level) {
        if (equalizer != null && equalizer.getEnabled() && band < bands.length) {
            equalizer.setBandLevel((short) band, (short) (level * 100));
        }
    }

    @Override
    public void setPlayList(PlayList playList) {
        player.setPlayList(playList);
    }

    @Override
    public void setPlayMode(int mode) {
        player.setPlayMode(mode);
    }

    @Override
    public void setTime(long minute) {
        player.setTime(minute);
    }

    @Override
    public void setTimeMode(boolean isStop) {
        player.setTimeMode(isStop);
    }

    public void setTimedCheck(int timedCheck) {
        this.timedCheck = timedCheck;
    }

    public void setVirtualizerStrength(short strength) {
        if (virtualizer != null && virtualizer.getEnabled()) {
            virtualizer.setStrength(strength);
        }
    }

    /**
     * Overrides Context.stopService: before stopping the named service it leaves the foreground
     * state and detaches this service from Player events.
     */
    @Override
    public boolean stopService(Intent name) {
        stopForeground(true);
        unregisterCallback(this);
        return super.stopService(name);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        player.unregisterCallback(callback);
    }

    /**
     * Gives clients in the same process the service object itself, including its equalizer
     * controls.
     */
    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    /**
     * Builds a new notification on each call and posts it through startForeground with ID 1001.
     * NotificationTarget uses the same ID, so the Glide cover load updates this notification. Both
     * content views get the one cached RemoteViews, refreshed twice by buildRemoteViews; tapping
     * opens PlayDetailsActivity.
     */
    private void showNotification() {
        String channelId = createNotificationChannel((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        Intent intent = PlayDetailsActivity.newIntent(this);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setCustomContentView(buildRemoteViews())
                .setCustomBigContentView(buildRemoteViews())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .build();
        startForeground(1001, notification);
    }

    @Override
    public boolean play(PlayList playList) {
        boolean flag = player.play(playList);
        broadcastPlayStatus(ACTION_PLAY_START);
        return flag;
    }

    /**
     * Sets every band without checking whether the equalizer is enabled, scaling each level by 100
     * into millibels. levels needs at least bands.length entries, and initEqualizer must have
     * succeeded, because equalizer and bands are used directly.
     */
    public void setEqualizerBandLevel(int[] levels) {
        for (short i = 0; i < bands.length; i = (short) (i + 1)) {
            equalizer.setBandLevel(i, (short) (levels[i] * 100));
        }
        showNotification();
    }

    @Override
    public boolean play(PlayList playList, int startIndex) {
        boolean flag = player.play(playList, startIndex);
        broadcastPlayStatus(ACTION_PLAY_START);
        return flag;
    }

    /**
     * Skipped when the lock-screen preference is off or there is no song, for example after
     * completion ran off the end of the queue.
     */
    private void updateLockScreen(Song song) {
        if (PreferenceManager.isOpenLockState() && song != null) {
            mediaSessionManager.updateMetaData(song);
            mediaSessionManager.updatePlaybackState();
        }
    }

    @Override
    public boolean play(Song song) {
        return player.play(song);
    }

    @Override
    public boolean play(int startIndex) {
        return player.play(startIndex);
    }

    /**
     * Start and per-second progress events are ignored here, so the notification shows no
     * progress.
     */
    @Override
    public void onPlayingStart(int duration) {

    }

    @Override
    public void onPlaying(int duration, int progress) {

    }

    /**
     * On API 26 and later creates a channel with no sound, lights or vibration on each call. On
     * older releases the same ID, package name plus "_service", is returned and the compat builder
     * does not need a channel.
     */
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId + "_service",
                    channelId + "_service_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("no sound");
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        return channelId + "_service";
    }

    /**
     * Leaves the views untouched when no song is loaded. The cover is fetched only if a
     * notification already exists. Inside showNotification this runs before the new notification
     * is assigned, so the first call fetches nothing; later calls hand Glide the previous
     * notification, which shares this RemoteViews object. Songs with album ID 0 or less get the
     * default image.
     */
    private void updateRemoteViews(RemoteViews remoteViews) {
        Song playingSong = player.getPlayingSong();
        if (null != playingSong) {
            remoteViews.setTextViewText(R.id.text_view_name, playingSong.getDisplayName());
            remoteViews.setTextViewText(R.id.text_view_artist, playingSong.getArtist());
            remoteViews.setImageViewResource(R.id.image_view_play_toggle, isPlaying() ?
                    R.drawable.ic_toggle_pause : R.drawable.ic_toggle_play);
            if (null != notification) {
                if (playingSong.getAlbumId() > 0) {
                    Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(playingSong.getAlbumId());
                    GlideApp.with(this).asBitmap()
                            .load(uri)
                            .into(new NotificationTarget(this, R.id.image_view_album, remoteViews, notification, 1001));
                } else {
                    remoteViews.setImageViewResource(R.id.image_view_album, R.drawable.ic_play_list_default);
                }
            }
        }
    }

    /**
     * Created once and reused, so click intents are set on the first build only, while text and
     * images are refreshed on every build.
     */
    private RemoteViews remoteViews;

    private RemoteViews buildRemoteViews() {
        if (remoteViews == null) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.remote_view_small_music_player);
            setRemoteViewClicks(remoteViews);
        }
        updateRemoteViews(remoteViews);
        return remoteViews;
    }

    private void setRemoteViewClicks(RemoteViews remoteViews) {
        remoteViews.setImageViewResource(R.id.image_view_close, R.drawable.ic_remote_view_close);
        remoteViews.setImageViewResource(R.id.image_view_play_last, R.drawable.ic_play_last);
        remoteViews.setImageViewResource(R.id.image_view_play_next, R.drawable.ic_play_next);
        remoteViews.setOnClickPendingIntent(R.id.image_view_close, createActionIntent(ACTION_STOP_SERVICE));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_last, createActionIntent(ACTION_PLAY_LAST));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_next, createActionIntent(ACTION_PLAY_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_toggle, createActionIntent(ACTION_PLAY_TOGGLE));
    }

    /**
     * All four buttons use request code 0, but their intents differ in action, so the platform
     * keeps them as separate PendingIntents rather than merging them.
     */
    private PendingIntent createActionIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        return PendingIntent.getService(this, 0, intent, 0);
    }
}
