/*
 * Base activity that inflates a data-binding layout and connects each subclass to PlaybackService.
 * onCreate locks portrait, sets the content view, calls initViewModel and initView, and binds the
 * service last. Once connected, the activity registers as the player's callback and replays the
 * current song state into the optional BottomMusicView and bottom list. Player callbacks and the
 * bar's clicks are routed through onSongUpdated and the play-mode methods, and onDestroy unbinds.
 * mPlayService is null before connection and after unbinding, so service calls check it first.
 */
package com.pelnotra.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.player.IPlayback;
import com.pelnotra.common.player.PlayMode;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.bottomlist.BottomListFragment;
import com.pelnotra.modules.playdetails.PlayDetailsActivity;
import com.pelnotra.utils.AdManager;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.widget.BottomMusicView;

/**
 * Activity基类
 */
public abstract class CommonActivity<B extends ViewDataBinding> extends AppCompatActivity implements IPlayback.Callback,
        BottomMusicView.OnBottomViewClickListener {

    protected B mViewDataBinding;

    /**
     * Set in onServiceConnected and cleared in unbindPlayService, so it may be null whenever read.
     */
    public PlaybackService mPlayService;

    /**
     * True from the bindService request until unbindPlayService, whether or not the connection has
     * arrived.
     */
    private boolean bound;

    /**
     * 设置播放控制器
     */
    private BottomMusicView bottomMusicView;

    /**
     * Most recently shown bottom list, kept so that song changes can refresh it; each
     * onShowBottomList replaces it.
     */
    private BottomListFragment bottomListFragment;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The service is bound in-process, so the binder is its LocalBinder and hands back the
            // service object directly.
            mPlayService = ((PlaybackService.LocalBinder) service).getService();
            mPlayService.registerCallback(CommonActivity.this);
            // onServiceBind runs before the replay, so a subclass can set up views that
            // refreshPlayState then fills.
            onServiceBind();
            refreshPlayState();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clears bound and mPlayService when the service connection is lost, so the later call
            // from onDestroy does nothing.
            unbindPlayService();
        }
    };

    /**
     * 获取布局ID  Layout Id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Hook run in onCreate before the layout is inflated; empty by default.
     */
    protected void beforeSetContentView() {

    }

    protected void initViewModel() {

    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 设置工具栏
     *
     * @param mToolbar 工具栏
     * @param title    标题
     */
    protected void initToolbar(Toolbar mToolbar, String title) {
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow shows an interstitial ad first and finishes the activity only when the ad
        // flow calls back.
        mToolbar.setNavigationOnClickListener(view -> AdManager.getInstance().showInterstitialAd(false, result -> finish()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * 设置工具栏
     *
     * @param title 当前显示的title
     */
    protected void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onClickBottomView() {
        startActivity(new Intent(this, PlayDetailsActivity.class));
    }

    @Override
    public void onClickTogglePlay() {
        // Does nothing while no service is bound or no song is loaded.
        if (mPlayService == null || mPlayService.getPlayingSong() == null) {
            return;
        }
        if (mPlayService.isPlaying()) {
            mPlayService.pause();
        } else {
            mPlayService.play();
        }
    }

    @Override
    public void onComplete(@Nullable Song next) {
        onSongUpdated(next);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The binding exists before initViewModel and initView, and the service is bound last, so
        // onServiceConnected, which arrives later on the main thread, finds the views already set
        // up.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initViewModel();
        initView();
        bindPlayService();
    }

    @Override
    protected void onDestroy() {
        // Unbinds first so the service stops calling back into this activity.
        unbindPlayService();
        super.onDestroy();
    }

    public void onPlayStatus(boolean status) {
        if (bottomMusicView != null) {
            bottomMusicView.setPlaying(status);
        }
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        onPlayStatus(isPlaying);
    }

    @Override
    public void onPlaying(int max, int progress) {
        // max is ignored; the bar's length comes from the duration passed to onPlayingStart.
        if (bottomMusicView != null) {
            bottomMusicView.setSongProgress(progress);
        }
    }

    @Override
    public void onPlayingStart(int duration) {
        if (bottomMusicView != null) {
            bottomMusicView.setSongDuration(duration);
        }
        // Reads the song from the service that delivered this callback, so the bar and list show
        // the song that just started.
        onSongUpdated(mPlayService.getPlayingSong());
    }

    @Override
    public void onSeekTo(int progress) {
        if (mPlayService == null || mPlayService.getPlayingSong() == null) {
            return;
        }
        mPlayService.seekTo(progress);
    }

    /**
     * 展示底部list列表
     */
    @Override
    public void onShowBottomList() {
        // A new fragment is created on each call, and the previous reference is dropped.
        bottomListFragment = new BottomListFragment();
        bottomListFragment.show(getSupportFragmentManager(), "bottomListFragment");
    }

    public void onSongUpdated(Song song) {
        // Player callbacks can arrive after the activity is destroyed; isDestroyed exists only
        // from API 17, so older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        if (bottomMusicView != null) {
            bottomMusicView.setSong(song);
        }
        if (bottomListFragment != null) {
            bottomListFragment.onSongUpdated();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads the saved mode so that a change made on another screen shows when this one
        // becomes visible again.
        retrieveLastPlayMode();
    }

    @Override
    public void onSwitchLast(@Nullable Song last) {
        onSongUpdated(last);
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        onSongUpdated(next);
    }


    /**
     * 切换playMode(单曲 列表 随机)
     */
    public void initPlayMode() {
        // Without a bound service, the mode is left unchanged in preferences as well.
        if (mPlayService == null) {
            return;
        }
        int currentMode = PreferenceManager.lastPlayMode();
        // Advances the saved mode with PlayMode.switchNextMode, saves it, applies it to the
        // player, and then lets the subclass redraw.
        int newMode = PlayMode.switchNextMode(currentMode);
        PreferenceManager.setPlayMode(newMode);
        mPlayService.setPlayMode(newMode);
        updatePlayMode(newMode);
    }

    /**
     * 初始化播放模式
     */
    public void retrieveLastPlayMode() {
        int lastPlayMode = PreferenceManager.lastPlayMode();
        // Updates only the UI; the service's mode is not touched here.
        updatePlayMode(lastPlayMode);
    }

    /**
     * 更新播放模式(单曲 列表 随机)
     */
    public void updatePlayMode(int newMode) {

    }

    /**
     * 初始化播放模式按钮样式
     */
    public void initPlayMode(ImageView playMode, int currentMode) {
        // Any value other than the three known modes leaves the icon as it was.
        if (currentMode == PlayMode.SINGLE) {
            playMode.setImageResource(R.drawable.ic_play_single);
        } else if (currentMode == PlayMode.LOOP) {
            playMode.setImageResource(R.drawable.ic_play_loop);
        } else if (currentMode == PlayMode.SHUFFLE) {
            playMode.setImageResource(R.drawable.ic_play_shuffle);
        }
    }

    public void onServiceBind() {

    }

    public void setBottomMusicView(BottomMusicView bottomMusicView) {
        this.bottomMusicView = bottomMusicView;
        // The bar shows no song state until the next player callback or a refreshPlayState.
        bottomMusicView.setListener(this);
    }

    /***绑定并开启播放服务**/
    private void bindPlayService() {
        //通过Intent绑定
        Intent intent = new Intent(this, PlaybackService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Set as soon as the request is made, not in onServiceConnected.
        bound = true;
    }

    /***解绑播放服务**/
    private void unbindPlayService() {
        // Unbinds at most once, also when the service has not connected yet.
        if (bound) {
            if (mPlayService != null) {
                mPlayService.unregisterCallback(this);
            }
            // The bind used BIND_AUTO_CREATE, so releasing it lets the service stop if nothing
            // else has started or bound it.
            unbindService(serviceConnection);
            bound = false;
            mPlayService = null;
        }
    }

    private void refreshPlayState() {
        if (mPlayService != null) {
            if (mPlayService.getPlayingSong() != null) {
                // Replays the state through the same callbacks the service uses, duration before
                // progress, so the bar matches a song that was already playing before this
                // activity bound.
                onPlayingStart(mPlayService.getDuration());
                onSongUpdated(mPlayService.getPlayingSong());
                onPlayStatusChanged(mPlayService.isPlaying());
                onPlaying(mPlayService.getDuration(), mPlayService.getProgress());
            }
        }
    }

    /**
     * 设置SeekBar进度
     **/
    public void setSeekBarProgress(SeekBar seekBar, int progress) {
        // The animated overload exists only from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(progress, true);
        } else {
            seekBar.setProgress(progress);
        }
    }

}
