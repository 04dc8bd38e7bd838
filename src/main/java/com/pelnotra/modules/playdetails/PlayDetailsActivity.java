/*
 * Shows the now-playing screen: it mirrors the play service's callbacks into the cover, lyrics,
 * seek bar and time labels, and turns taps into service calls. Once the service binds, any URI the
 * activity was launched with is resolved through a content query into a Song and played. Favorite
 * state lives in the view model. The activity asks it to load that state on each song change and
 * to toggle it on tap, then observes the result to swap the heart icon. Horizontal swipes on the
 * lyrics area switch between the cover and lyrics panes.
 */
package com.pelnotra.modules.playdetails;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.databinding.ActivityPlayDetailsBinding;
import com.pelnotra.modules.bottomlist.BottomListFragment;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.utils.AdManager;
import com.pelnotra.utils.GestureController;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.SystemUtils;
import com.pelnotra.utils.Utils;

import java.io.File;

public class PlayDetailsActivity extends BaseActivity<ActivityPlayDetailsBinding, PlayDetailsViewModel> {
    
    /**
     * Set only once the play list sheet has been opened, so onSongUpdated can tell that sheet to
     * refresh; null until the first tap.
     */
    private BottomListFragment bottomListFragment;
    
    public static Intent newIntent(Context context) {
        return new Intent(context, PlayDetailsActivity.class);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_play_details;
    }
    
    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, "");
        mViewDataBinding.setActivity(this);
        
        mViewDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, as onPlaying does on every tick, arrives with fromUser
                // false, so only the user's drags turn into seeks here.
                if (!fromUser) {
                    return;
                }
                // Progress is in the same units as the playing position, because onPlayingStart
                // sets the bar's max to the song duration.
                mPlayService.seekTo(progress);
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The lyric view jumps to the released position at once instead of waiting for the
                // next onPlaying tick.
                mViewDataBinding.lrcView.updateTime(seekBar.getProgress());
            }
        });
        
        mViewModel.mObservableFavorite.observe(this, favorite -> {
            // The LiveData holds no value until the first load posts, and the icon keeps its
            // layout image until then.
            if (favorite == null) {
                return;
            }
            mViewDataBinding.ivFavorite.setImageResource(favorite ? R.drawable.ic_play_favorite_pre :
                    R.drawable.ic_play_favorite_nor);
        });
        
        // Swiping left over the lyrics area shows the lyrics and swiping right brings the cover
        // back; vertical swipes are ignored.
        new GestureController(mViewDataBinding.flLrc)
                .setGestureEventListener(new GestureController.GestureEventListener() {
                    @Override
                    public void onScrollLeft() {
                        toggleLrc(true);
                    }
                    
                    @Override
                    public void onScrollRight() {
                        toggleLrc(false);
                    }
                    
                    @Override
                    public void onScrollBottom() {
                    
                    }
                    
                    @Override
                    public void onScrollTop() {
                    
                    }
                });
    }
    
    public void clickNext(View view) {
        mPlayService.playNext();
    }
    
    public void clickLast(View view) {
        mPlayService.playLast();
    }
    
    /**
     * Does nothing while no service is bound or no song is loaded; otherwise it flips between
     * pause and play based on the service's current state.
     */
    public void clickTogglePlay(View view) {
        if (mPlayService == null) {
            return;
        }
        
        Song song = mPlayService.getPlayingSong();
        if (song == null) {
            return;
        }
        
        if (mPlayService.isPlaying()) {
            mPlayService.pause();
        } else {
            mPlayService.play();
        }
    }
    
    /**
     * Only one of cover and lyrics is visible at a time; INVISIBLE rather than GONE keeps the
     * hidden view's space in the layout. Has no effect while nothing is playing.
     */
    public void toggleLrc(boolean showLrc) {
        Song song = mPlayService.getPlayingSong();
        if (song == null) {
            return;
        }
        
        mViewDataBinding.ivPhoto.setVisibility(showLrc ? View.INVISIBLE : View.VISIBLE);
        mViewDataBinding.lrcView.setVisibility(showLrc ? View.VISIBLE : View.INVISIBLE);
        
        // The two indicator images swap drawables so they mirror which pane is shown.
        mViewDataBinding.ivAlbum.setImageResource(showLrc ? R.drawable.oval_gray : R.drawable.oval_white);
        mViewDataBinding.ivLrc.setImageResource(showLrc ? R.drawable.oval_white : R.drawable.oval_gray);
    }
    
    public void clickPlayList(View view) {
        // A new sheet is created on each tap and replaces the field, so onSongUpdated only reaches
        // the most recent one.
        bottomListFragment = new BottomListFragment();
        bottomListFragment.show(getSupportFragmentManager(), "bottomListFragment");
    }
    
    public void clickPlayMode(View view) {
        initPlayMode();
    }
    
    public void clickFavorite(View view) {
        Song song = mPlayService.getPlayingSong();
        if (song != null) {
            // Favorites are keyed by file path; the icon changes when the view model posts the new
            // state.
            mViewModel.toggleSongFavorite(song.getPath());
        }
    }
    
    public void clickAddPlayList(View view) {
        Song song = mPlayService.getPlayingSong();
        if (song != null) {
            PlayListActivity.actionStart(this, song.getPath());
        }
    }
    
    public void clickShare(View view) {
        Song song = mPlayService.getPlayingSong();
        if (song != null) {
            SystemUtils.share(this, song.getDisplayName());
        }
    }

    @Override
    public void onComplete(@Nullable Song song) {
        super.onComplete(song);
        // Rewinds the lyric highlight to the start once a song finishes.
        mViewDataBinding.lrcView.updateTime(0);
    }

    @Override
    public void onPlaying(int duration, int position) {
        super.onPlaying(duration, position);
    
        // Each progress tick drives the lyrics, seek bar and elapsed label from the same position
        // value.
        mViewDataBinding.lrcView.updateTime(position);
        setSeekBarProgress(mViewDataBinding.seekBar, position);
        mViewDataBinding.tvProgressTime.setText(Utils.formatDuration(position));
    }
    
    @Override
    public void onPlayingStart(int duration) {
        super.onPlayingStart(duration);
    
        // Setting max to the duration makes bar progress equal to the play position, which the
        // seek listener passes straight to seekTo.
        mViewDataBinding.seekBar.setMax(duration);
        mViewDataBinding.tvProgressTime.setText(Utils.formatDuration(0));
        mViewDataBinding.tvAllTime.setText(Utils.formatDuration(duration));
    }
    
    @Override
    public void onPlayStatus(boolean isPlaying) {
        mViewDataBinding.ivTogglePlay.setImageResource(isPlaying ? R.drawable.ic_toggle_pause :
                R.drawable.ic_toggle_play);
    }

    @Override
    public void onServiceBind() {
        // The launch URI is played only here, because starting playback needs the bound service.
        playIntentData();
    }

    @Override
    public void updatePlayMode(int playMode) {
        initPlayMode(mViewDataBinding.ivPlayMode, playMode);
    }
    
    @Override
    public void onSongUpdated(Song song) {
        if (song == null) {
            return;
        }
        mViewDataBinding.tvSongName.setText(song.getTitle());
        mViewDataBinding.tvSinger.setText(song.getArtist());
    
        // Reloads the heart icon for the new song; the result arrives later through
        // mObservableFavorite.
        mViewModel.loadSongFavorite(song.getPath());
        
        Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(song.getAlbumId());
        ImageLoaderManager.getImageLoader().loadImageEx(mViewDataBinding.ivPhoto.getContext(), uri.toString(),
                mViewDataBinding.ivPhoto, R.drawable.ic_play_default);
    
        String path = song.getPath();
        if (!TextUtils.isEmpty(path)) {
            // The lyric file is looked for beside the audio file with its extension replaced,
            // keeping everything up to and including the last dot: /music/a.mp3 gives
            // /music/a.lrc.
            String lrcPath = path.substring(0, path.lastIndexOf(".") + 1) + "lrc";
            File file = new File(lrcPath);
            mViewDataBinding.lrcView.loadLrc(file);
        }
    
        // Refreshes only a sheet that has been opened at least once.
        if (bottomListFragment != null) {
            bottomListFragment.onSongUpdated();
        }
    }
    
    @Override
    public PlayDetailsViewModel getViewModel() {
        return getViewModel(PlayDetailsViewModel.class);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play_details, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_equalizer) {
            // The equalizer screen is started from the callback passed to the ad manager, not
            // directly. Every menu item is reported as handled by returning true.
            AdManager.getInstance().showInterstitialAd(false,
                    closed -> startActivity(new Intent(PlayDetailsActivity.this, EqualizerActivity.class)));
        }
        return true;
    }
    
    /**
     * Resolves the activity's launch URI to a Song through an asynchronous query and plays it; a
     * launch without data does nothing.
     */
    private void playIntentData() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        
        //  媒体库查询
        String scheme = uri.getScheme();
        // The handler reads only the first row of the result. That row must give a non-empty path
        // to an existing file, or nothing plays. Each early return closes the cursor itself
        // because it skips the close at the end.
        AsyncQueryHandler queryHandler = new AsyncQueryHandler(getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        //  歌曲路径
                        // Another app's provider may have no path column.
                        int pathIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        String path = pathIndex < 0 ? null : cursor.getString(pathIndex);
                        if (TextUtils.isEmpty(path)) {
                            cursor.close();
                            return;
                        }
                        
                        File file = new File(path);
                        if (!file.exists()) {
                            cursor.close();
                            return;
                        }
                        
                        //  歌名
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        //  歌手名
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                        //  专辑名
                        String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                        //  专辑ID
                        long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                        //  歌曲时长
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        
                        //  显示名称
                        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        //  大小
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                        
                        // The Song is built from the row's columns and handed to the service; this
                        // step is skipped if the service reference is null at that point.
                        Song song = new Song();
                        song.setTitle(title);
                        song.setArtist(artist);
                        song.setAlbum(album);
                        song.setAlbumId(albumId);
                        song.setDuration(duration);
                        song.setPath(path);
                        song.setDisplayName(displayName);
                        song.setSize(size);
                        
                        if (mPlayService != null) {
                            mPlayService.play(song);
                        }
                    }
                }
                
                if (cursor != null) {
                    cursor.close();
                }
            }
        };
        
        // Three routes: a MediaStore content URI is queried with the app's projection, and a
        // content URI from another provider is queried for all columns through a null projection.
        // A file URI is looked up in the external audio table by matching its path against the
        // DATA column. URIs with any other scheme start no query.
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            if (uri.getAuthority().equals(MediaStore.AUTHORITY)) {
                //  查询媒体数据库
                queryHandler.startQuery(0, null, uri, MusicUtils.PROJECTION, null, null, null);
            } else {
                //  文件关联
                queryHandler.startQuery(0, null, uri, null, null, null, null);
            }
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            String path = uri.getPath();
            queryHandler.startQuery(0, null, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MusicUtils.PROJECTION, MediaStore.Audio.Media.DATA + "=?", new String[]{path},
                    null);
        }
    }
    
}
