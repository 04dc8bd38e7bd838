/*
 * Bottom mini-player bar. It inflates a layout with a seek bar, cover, song and singer names, a
 * play toggle and a playlist button, and forwards taps and user seeks to a single
 * OnBottomViewClickListener. The host pushes state in through setSong, setPlaying, setSongDuration
 * and setSongProgress. setSongDuration should come before setSongProgress, because SeekBar clamps
 * progress to the current max.
 */
package com.pelnotra.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.utils.MusicUtils;

/**
 * 首页底部的播放控制器悬浮窗口
 */

public class BottomMusicView extends FrameLayout {
    private SeekBar mSeekBar;
    private ImageView ivSong;
    private TextView tvSongName;
    private TextView tvSingerName;
    private ImageView ivTogglePlay;

    /**
     * May be null. Every callback checks it first, so events that happen before a listener is set
     * are dropped.
     */
    public OnBottomViewClickListener mListener;

    public BottomMusicView(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomMusicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent and then added with addView, so the layout root's layout_*
        // attributes are ignored. It gets FrameLayout's default match_parent size instead.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_music_view, null);
        mSeekBar = contentView.findViewById(R.id.seekBar);
        ivSong = contentView.findViewById(R.id.iv_song);
        tvSongName = contentView.findViewById(R.id.tv_song_name);
        tvSingerName = contentView.findViewById(R.id.tv_singer_name);
        ivTogglePlay = contentView.findViewById(R.id.iv_toggle_play);
        addView(contentView);
        // Fires for taps on the bar that no child with its own click listener takes, such as the
        // toggle and playlist buttons.
        contentView.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClickBottomView();
            }
        });
        ivTogglePlay.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClickTogglePlay();
            }
        });
        contentView.findViewById(R.id.iv_play_list).setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onShowBottomList();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser filter matters because setSongProgress also triggers
                // onProgressChanged. Without it, each progress update would be sent back as a
                // seek. The reported progress is in the same units as setSongDuration's max.
                if (fromUser) {
                    if (null != mListener) {
                        mListener.onSeekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setListener(OnBottomViewClickListener onBottomViewClickListener) {
        mListener = onBottomViewClickListener;
    }

    public void setPlaying(boolean isPlaying) {
        ivTogglePlay.setImageResource(isPlaying ? R.drawable.ic_toggle_pause : R.drawable.ic_toggle_play);
    }

    /**
     * A null song is ignored and the previous text stays. The cover is loaded only when albumId >
     * 0, otherwise the old image stays, with ic_play_list_default as the loader's fallback.
     */
    public void setSong(Song song) {
        if (song == null) {
            return;
        }
        tvSongName.setText(song.getDisplayName());
        tvSingerName.setText(song.getArtist());
        if (song.getAlbumId() > 0) {
            Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(song.getAlbumId());
            ImageLoaderManager.getImageLoader().loadImageEx(App.getContext(), uri.toString(), ivSong, R.drawable.ic_play_list_default);
        }
    }

    /**
     * The duration becomes the seek bar's max, so the value onSeekTo reports is in the same units.
     */
    public void setSongDuration(int duration) {
        mSeekBar.setMax(duration);
    }

    public void setSongProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public interface OnBottomViewClickListener {
        void onClickBottomView();

        void onClickTogglePlay();

        void onSeekTo(int progress);

        void onShowBottomList();
    }

}
