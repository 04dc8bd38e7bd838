/*
 * Static binding adapters that let layouts load images into an ImageView by attribute, through
 * ImageLoaderManager's loader. A play list uses its own album path when one is set, otherwise the
 * MediaStore cover of its first song, otherwise a fixed drawable. The imageAlbumId adapter loads a
 * cover directly from an album id.
 */
package com.pelnotra.common;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.utils.MusicUtils;

import java.util.List;

public class DataBindingAdapters {

    /**
     * 加载本地图片资源
     *
     * @param view  ImageView
     * @param resId 图片id
     */
    @BindingAdapter("imageId")
    public static void setImageResource(ImageView view, int resId) {
        // Local resources go through the same loader as cover URIs and paths.
        ImageLoaderManager.getImageLoader().loadImage(view.getContext(), resId, view);
    }

    /**
     * 加载图片
     *
     * @param placeDrawableId 本地资源
     */
    @BindingAdapter({"playList", "placeDrawableId"})
    public static void setImageUrl(ImageView view, PlayList item, int placeDrawableId) {
        // A null or empty album path falls back to a song cover; only the first song is consulted,
        // so a list of five songs shows the cover of songs.get(0).
        if (TextUtils.isEmpty(item.getAlbumPath())) {
            List<Song> songList = item.getSongs();
            if (songList != null && songList.size() > 0) {
                Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(item.getSongs().get(0).getAlbumId());
                ImageLoaderManager.getImageLoader().loadImageEx(view.getContext(), uri.toString(), view, placeDrawableId);
            } else {
                // With no songs there is no cover to look up, so the placeDrawableId resource
                // itself is loaded.
                ImageLoaderManager.getImageLoader().loadImage(view.getContext(), placeDrawableId, view);
            }
        } else {
            ImageLoaderManager.getImageLoader().loadImageEx(view.getContext(), item.getAlbumPath(), view, placeDrawableId);
        }
    }

    @BindingAdapter("imageAlbumId")
    public static void setImageResource(ImageView view, long albumId) {
        // The album id is turned straight into a MediaStore cover URI, with the default play-list
        // drawable passed alongside it.
        Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(albumId);
        ImageLoaderManager.getImageLoader().loadImageEx(view.getContext(), uri.toString(),
                view, R.drawable.ic_play_list_default);
    }

    @BindingAdapter("imageArtist")
    public static void setImageResource(ImageView view, PlayList item) {
        // Same lookup order as setImageUrl, but the plain loadImage calls take no fallback
        // drawable, and an empty list always loads the default play-list drawable.
        if (TextUtils.isEmpty(item.getAlbumPath())) {
            List<Song> songList = item.getSongs();
            if (songList != null && songList.size() > 0) {
                Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(item.getSongs().get(0).getAlbumId());
                ImageLoaderManager.getImageLoader().loadImage(view.getContext(), uri, view);
            } else {
                ImageLoaderManager.getImageLoader().loadImage(view.getContext(), R.drawable.ic_play_list_default, view);
            }

        } else {
            ImageLoaderManager.getImageLoader().loadImage(view.getContext(), item.getAlbumPath(), view);
        }
    }

}
