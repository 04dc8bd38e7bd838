/*
 * Runs the home screen of a music player: it starts the playback service, builds the toolbar, the
 * navigation drawer and a list of playlists, and turns accelerometer shakes into skipping to the
 * next song. initView wires the views, registers the sensor listener and subscribes to
 * MainViewModel's playlist and song LiveData, which feed the adapter and the songs field used by
 * random play. A tap on a playlist's more icon stores its position in selectedPosition, and the
 * bottom dialog's play-all, rename and delete callbacks read that position later. Shake readings
 * become messages to MainHandler, which reaches back into the activity through a weak reference.
 */
package com.pelnotra.modules.main;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.mobshift.sdk.MobShift;
import com.mobshift.sdk.MobShiftIconAd;
import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.databinding.ActivityMainBinding;
import com.pelnotra.modules.allsong.AllSongsActivity;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.modules.favorite.FavoriteActivity;
import com.pelnotra.modules.folder.FolderActivity;
import com.pelnotra.modules.history.PlayHistoryActivity;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.scan.ScanActivity;
import com.pelnotra.modules.search.SearchActivity;
import com.pelnotra.modules.setting.SettingActivity;
import com.pelnotra.modules.skin.SkinActivity;
import com.pelnotra.modules.skin.SkinBean;
import com.pelnotra.modules.timed.TimedActivity;
import com.pelnotra.utils.AdManager;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.SkinBgUtils;
import com.pelnotra.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Serves as its own drawer-item listener, bottom playlist dialog listener and sensor listener, so
 * each of those callbacks below works on this activity's fields.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding,MainViewModel> implements NavigationView.OnNavigationItemSelectedListener, BottomMainPlayListDialog.OnBottomPlayListClickListener,SensorEventListener {

    private PlayListAdapter playListAdapter;
    /**
     * Adapter position of the playlist whose more icon was tapped last; it is set before the
     * bottom dialog opens and is read by onPlayAll, onRename and the delete confirmation.
     */
    private int selectedPosition;
    private SensorManager sensorManager;
    private Random random;
    /**
     * Latest song list from the view model; it stays null until the first emission, which
     * playRandomSong checks for.
     */
    private List<Song> songs;
    /**
     * Created with the activity and cleared in onDestroy, so queued shake messages are dropped
     * once the screen is gone.
     */
    private final MainHandler handler = new MainHandler(this);
    /**
     * Readings before this time (SystemClock.elapsedRealtime) are ignored, so one shake skips once.
     */
    private long shakeQuietUntil;

    public void clickAddPlayList(View view) {
        // An empty name makes showPlayListDialog insert a new playlist rather than rename one.
        showPlayListDialog("");
    }

    public void clickToAllSongs(View view) {
        // Each navigation tap opens its screen from the interstitial callback and ignores the
        // success flag, so the screen opens only when AdManager invokes that callback.
        AdManager.getInstance().showInterstitialAd(false, success -> {
            Intent intent = new Intent(this, AllSongsActivity.class);
            startActivity(intent);
        });
    }

    public void clickToFavorite(View view) {
        AdManager.getInstance().showInterstitialAd(false, success -> {
            Intent intent = new Intent(this, FavoriteActivity.class);
            startActivity(intent);
        });
    }

    public void clickToFolder(View view) {
        AdManager.getInstance().showInterstitialAd(false, success -> {
            Intent intent = new Intent(this, FolderActivity.class);
            startActivity(intent);
        });
    }

    public void clickToGift(View view) {
        // The gift dialog's show result is not used.
        MobShift.showGift(this, new MobShift.GiftDialogListener() {
            @Override
            public void onShow(boolean isShowSuccess) {

            }
        });
    }

    public void clickToHistory(View view) {
        AdManager.getInstance().showInterstitialAd(false, success -> {
            Intent intent = new Intent(this, PlayHistoryActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Sets up the screen once: service, toolbar, shake sensor, drawer, header ad, playlist list
     * and the two LiveData observers.
     */
    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);

        //启动服务
        PlaybackService.startCommand(this, "");

        // Making the toolbar the action bar is what lets onCreateOptionsMenu inflate the random
        // and search actions into it.
        setSupportActionBar(mViewDataBinding.include.toolbar);
        //传感器管理器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //注册监听
        if(sensorManager != null){
            // The manager or the default accelerometer may be missing; without them no listener is
            // registered and shaking does nothing.
            Sensor accelerometerSensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if(accelerometerSensor != null){
                sensorManager.registerListener(this,accelerometerSensor,SensorManager.SENSOR_DELAY_UI);
            }
        }
        random = new Random();

        mViewDataBinding.include.toolbar.setTitleTextColor(Color.WHITE);

        setBottomMusicView(mViewDataBinding.include.bottomMusicView);

        DrawerLayout drawer = mViewDataBinding.drawerLayout;
        Toolbar toolbar = mViewDataBinding.include.toolbar;
        // Ties the toolbar's home button to the drawer; syncState sets the icon to match whether
        // the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mViewDataBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mViewDataBinding.navView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colours instead of one tint.
        mViewDataBinding.navView.setItemIconTintList(null);
        mViewDataBinding.navView.setItemTextColor(ContextCompat.getColorStateList(this, R.color.selector_main_nav_item));

        View headerView = mViewDataBinding.navView.inflateHeaderView(R.layout.nav_header_main);
        ImageView imageView = headerView.findViewById(R.id.iv_ad);
        TextView textView = headerView.findViewById(R.id.tv_ad);

        List<Integer> list = MobShiftIconAd.getAdIdList(this, 1);
        // An empty id list hides both header views, so the drawer header shows no ad.
        imageView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        textView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        if (list.size() > 0) {
            // Every pass writes the same two views and listeners, so the header ends up showing
            // the last id in the list.
            for (Integer id : list) {
                imageView.setImageBitmap(MobShiftIconAd.getImageBitmap(this, id));
                textView.setText(MobShiftIconAd.getName(id));
                final View.OnClickListener listener = clickView -> MobShiftIconAd.clickAdId(MainActivity.this, id);
                imageView.setOnClickListener(listener);
                textView.setOnClickListener(listener);
            }
        }

        playListAdapter = new PlayListAdapter();
        mViewDataBinding.include.recyclerView.setHasFixedSize(true);
        mViewDataBinding.include.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.include.recyclerView.setAdapter(playListAdapter);
        // Shown while the adapter holds no playlists.
        playListAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.include.recyclerView);

        mViewModel.mObservablePlayLists.observe(this, playLists -> {
            // The heading adds the count in brackets, e.g. three playlists give the play_list text
            // followed by "(3)"; a null or empty list shows the text alone.
            mViewDataBinding.include.tvPlayList.setText((playLists != null && playLists.size() > 0) ? getString(R.string.play_list) + "(" + playLists.size() + ")" : getString(R.string.play_list));
            playListAdapter.setNewData(playLists);
        });

        // Kept only for playRandomSong.
        mViewModel.mObservableSongs.observe(this, songs -> MainActivity.this.songs = songs);

        // These attach the database queries as sources; their results arrive later through the two
        // observers above.
        mViewModel.loadPlayLists();
        mViewModel.loadSongs();

        playListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayList playList = playListAdapter.getItem(position);
            if (playList == null) return;
            // Opens the details screen in its default mode, keyed by the playlist's name and album
            // path.
            ListDetailsActivity.actionStart(this, ListDetailsActivity.TYPE_DEFAULT, playList.getName(), playList.getAlbumPath());
        });

        playListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_more) {
                // Stored before the dialog opens, because the dialog's callbacks carry no position
                // of their own.
                selectedPosition = position;
                PlayList playList = playListAdapter.getItem(position);
                if (playList == null) return;
                BottomMainPlayListDialog dialog = BottomMainPlayListDialog.newInstance(playList.getName());
                dialog.show(getSupportFragmentManager(), "bottomMainPlayListDialog");
                // The dialog's play-all, rename and delete choices come back to onPlayAll,
                // onRename and onDeletePlaylist.
                dialog.setListener(MainActivity.this);
            }
        });
        // The animation loads its images from this asset folder, so the folder is set before the
        // animation file.
        mViewDataBinding.include.animationView.setImageAssetsFolder("images/");
        mViewDataBinding.include.animationView.setAnimation("mg.json");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel getViewModel() {
        return getViewModel(MainViewModel.class);
    }

    /**
     * Back closes an open drawer first; otherwise the task goes to the background instead of
     * finishing, so this activity stays alive.
     */
    @Override
    public void onBackPressed() {
        if (mViewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mViewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            moveTaskToBack(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The drawer closes at once, while the chosen action waits for the interstitial callback;
     * returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        mViewDataBinding.drawerLayout.closeDrawer(GravityCompat.START);

        AdManager.getInstance().showInterstitialAd(false, success -> {
            int id = item.getItemId();

            if (id == R.id.nav_scan) {
                startActivity(new Intent(this, ScanActivity.class));
            } else if (id == R.id.nav_random_play) {
                playRandomSong();
            } else if (id == R.id.nav_equalizer) {
                startActivity(new Intent(this, EqualizerActivity.class));
            } else if (id == R.id.nav_skin) {
                startActivity(new Intent(this, SkinActivity.class));
            } else if (id == R.id.nav_sleep) {
                startActivity(new Intent(this, TimedActivity.class));
            } else if (id == R.id.nav_settings) {
                startActivity(new Intent(this, SettingActivity.class));
            } else if (id == R.id.nav_exit) {
                // Exit sends the stop action to the service and then finishes this activity.
                PlaybackService.startCommand(this, PlaybackService.ACTION_STOP_SERVICE);
                finish();
            }
        });
        return true;
    }

    /**
     * Returns true for every item, including ids not matched here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_random) {
            playRandomSong();
        } else if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }

        return true;
    }


    @Override
    public void onPlayAll() {
        List<PlayList> playList = playListAdapter.getData();
        // Only an empty adapter is guarded. The item comes from the position stored at the last
        // "more" tap. Its songs are read again, off the main thread, in the list's own order.
        if (playList.size() > 0) {
            PlayList list = playList.get(selectedPosition);
            // The songs are read from the database on the disk executor; attaching them and
            // starting playback go back to the UI thread.
            App.getAppExecutors().diskIO().execute(() -> {
                List<Song> songs = App.getDatabase().listAndSongDao().loadListSongs(list.getName());
                runOnUiThread(() -> {
                    list.setSongs(songs);
                    mPlayService.play(list);
                });
            });
        }
    }

    @Override
    public void onRename() {
        // Passing the current name sends showPlayListDialog down its rename path.
        PlayList playList = playListAdapter.getItem(selectedPosition);
        if (playList == null) return;
        showPlayListDialog(playList.getName());
    }

    @Override
    public void onDeletePlaylist() {
        // Only asks for confirmation here; the playlist is looked up when OK is pressed.
        showDeleteDialog(getString(R.string.sure_delete));
    }

    @Override
    protected void onDestroy() {
        // Drops shake messages still queued, so none reaches this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(sensorManager != null){
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /**
     * An empty name means create; any other name means rename from that name. The entered text is
     * compared, exactly and case-sensitively, with every loaded playlist name; a match shows a
     * toast and saves nothing, which also happens when a rename keeps the same name.
     */
    private void showPlayListDialog(String playListName) {
        AddPlayListDialog addPlayListDialog = AddPlayListDialog.newInstance(playListName);
        addPlayListDialog.show(getSupportFragmentManager(), "addPlayListDialog");
        addPlayListDialog.setChoiceClickListener(text -> {
            List<PlayList> playLists = playListAdapter.getData();
            if (playLists.size() > 0) {
                for (PlayList playList : playLists) {
                    if (playList.getName().equals(text)) {
                        ToastUtils.showToast(this, getString(R.string.play_list_existed));
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(playListName)) {
                mViewModel.insertPlayList(text);
            } else {
                mViewModel.updatePlayList(playListName, text);
            }
        });
    }

    private void showDeleteDialog(String content) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    // Looked up at confirm time from selectedPosition; a null item deletes
                    // nothing.
                    PlayList playList = playListAdapter.getItem(selectedPosition);
                    if (playList == null) return;
                    mViewModel.deletePlayList(playList);
                    dialogInterface.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(true)
                .setMessage(content)
                .create();
        alertDialog.show();
    }

    /**
     * Needs loaded songs and a bound service; the index runs from 0 to size minus 1, e.g. 5 songs
     * give 0 to 4.
     */
    private void playRandomSong() {
        if (songs != null && songs.size() > 0 && mPlayService != null) {
            int index = random.nextInt(songs.size());
            mPlayService.play(songs.get(index));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Checked on every reading, so switching shake off in the settings takes effect without
        // unregistering the listener.
        if (!PreferenceManager.isShakeState()) return;

        // 判断传感器类型
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            // 三个方向的大小
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Accelerometer values include gravity, about 9.8 m/s² at rest, so passing 17 on a
            // single axis needs a sharp jerk. One shake gives several readings over the limit, so
            // only the first posts a message and the readings in the second after it are ignored.
            if((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17)
                    && SystemClock.elapsedRealtime() >= shakeQuietUntil){
                // The quiet window starts at this reading, e.g. a shake at 5000 ms ignores
                // readings until 6000 ms.
                shakeQuietUntil = SystemClock.elapsedRealtime() + 1000;
                Message message = new Message();
                // Code 0 is the only one handleShakeMessage acts on.
                message.what = 0;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The background is applied again on every start, so a skin or blur choice made in another
     * screen shows on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SkinBean skinBean = PreferenceManager.getSkinState();
        //加载背景图片
        SkinBgUtils.getInstance().initBgImage(skinBean, mViewDataBinding.include.ivBgView, PreferenceManager.isOpenBlur());

        // The rate dialog appears only while the stored rate state allows it.
        if(PreferenceManager.isTimeShowRate()){
            MobShift.showRateDialog(this, new MobShift.RateDialogListener() {
                @Override
                public void onClick(int star) {
                    //设置用户评论状态
                    PreferenceManager.setTimeShowRate(-1);
                    // Four or five stars go to rating; lower ratings open a chooser for a mailto
                    // intent whose body carries the device model, brand, Android release and
                    // country.
                    if (star >= 4) {
                        MobShift.clickToRate(MainActivity.this);
                    } else {
                        Uri uri = Uri.parse("mailto:feedback@mail.example");
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
                        intent.putExtra(Intent.EXTRA_TEXT,"---- " + "Information below is helpful for us to fix bugs ---- " + "Model: " + Build.MODEL + " Band: " + Build.BRAND + " Android version: " + Build.VERSION.RELEASE + " Country: " +Locale.getDefault().getCountry());
                        startActivity(Intent.createChooser(intent, getString(R.string.check_email_app)));
                    }
                }

                @Override
                public void onClose() {
                    //设置再次触发时间
                    long time = System.currentTimeMillis() / 1000;
                    PreferenceManager.setTimeShowRate(time);
                }

                @Override
                public void onShow(boolean isShowSuccess) {

                }
            });
        }
    }

    /**
     * Skips only when the service is bound and a song is set; with no playing song a shake does
     * nothing.
     */
    private void handleShakeMessage(Message message) {
        if (mPlayService == null) {
            return;
        }
        if(message.what == 0){
            if (mPlayService.getPlayingSong() != null) {
                mPlayService.playNext();
            }
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity in memory;
     * once the reference is cleared the message is dropped.
     */
    static class MainHandler extends Handler {

        WeakReference<MainActivity> activityRef;

        MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (activityRef.get() == null) return;
            activityRef.get().handleShakeMessage(msg);
        }
    }
}
