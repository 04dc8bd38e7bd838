/*
 * Binds a mixed search result list whose rows are section headers, songs, albums and artists, each
 * row type with its own layout. convert reads the row's payload as a String for headers, a Song
 * for song and album rows, and a PlayList for artist rows. It fills the row's text views, then
 * loads a cover through a chain of fallbacks. selectedPosition marks one song row, which is drawn
 * in the accent colour. setSelectedPosition moves that mark and asks the list to redraw the old
 * row and the new one.
 */
package com.pelnotra.modules.search;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.SearchMultipleEntity;
import com.pelnotra.bean.Song;

import java.util.List;

import image.ImageLoader;

import util.AlbumArtUtils;
import util.CommonUtils;
import util.LocaleUtils;
import util.PlaceholderProvider;

public class SearchMultipleItemAdapter extends BaseMultiItemQuickAdapter<SearchMultipleEntity, BaseViewHolder> {
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public SearchMultipleItemAdapter(List<SearchMultipleEntity> data) {
        super(data);

        // item types: 1 header, 2 songs, 3 albums, 4 artists
        addItemType(1, R.layout.item_search_header);
        addItemType(2, R.layout.item_song_list);
        addItemType(4, R.layout.item_artist_list);
        addItemType(3, R.layout.item_album_list);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchMultipleEntity searchMultipleEntity) {
        ImageView imageView = null;
        Song song = null;
        PlayList playList = null;


        // The payload's class decides whether song or playList is set, and the view type then
        // decides which of them is read; a row whose payload doesn't match its type leaves its
        // text unset.
        if (searchMultipleEntity.getData() instanceof Song) {
            song = (Song) searchMultipleEntity.getData();
        }

        if (searchMultipleEntity.getData() instanceof PlayList) {
            playList = (PlayList) searchMultipleEntity.getData();
        }

        // The view type picks which fields are filled; artist rows set no image here, because
        // their cover is loaded after the switch.
        switch (holder.getItemViewType()) {
            case 1:
                // Header rows must carry a String payload, or this cast throws.
                holder.setText(R.id.header_title, (String) searchMultipleEntity.getData());
                break;
            case 2:
                if (song != null) {
                    holder.setText(R.id.tv_song_name, song.getTitle())
                            .setText(R.id.tv_song_singer, song.getArtist())
                            .setText(R.id.tv_song_duration, CommonUtils.formatDuration(song.getDuration()));
                    // Text direction is forced to right-to-left only when the context's locale is
                    // RTL.
                    if (LocaleUtils.isRtl(getContext())) {
                        holder.getView(R.id.tv_song_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                        holder.getView(R.id.tv_song_singer).setTextDirection(View.TEXT_DIRECTION_RTL);
                        holder.getView(R.id.tv_song_duration).setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                }
                // Song and album rows keep their image view for the shared cover step below.
                imageView = holder.getView(R.id.iv_song);
                break;
            case 3:
                if (song != null) {
                    // Album rows are filled from a Song, showing its album name and its artist.
                    holder.setText(R.id.tv_album_name, song.getAlbum())
                            .setText(R.id.tv_artist_name, song.getArtist());
                    if (LocaleUtils.isRtl(getContext())) {
                        holder.getView(R.id.tv_album_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                        holder.getView(R.id.tv_artist_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                }
                imageView = holder.getView(R.id.iv_play_list);
                break;
            case 4:
                if (playList != null) {
                    // Artist rows hide the overflow icon.
                    holder.setVisible(R.id.iv_album_more, false);
                    int songCount = playList.getSongCount();
                    int albumCount = playList.getAlbumCount();
                    // Counts above 1 take the plural string and 0 or 1 take the singular: 3 songs
                    // gives "3 " plus artist_songs, while 0 gives "0 " plus artist_song.
                    holder.setText(R.id.tv_artist_name, playList.getName())
                            .setText(R.id.tv_artist_songs, songCount > 1 ? "" + songCount + " " + App.getContext().getString(R.string.artist_songs) : "" + songCount + " " + App.getContext().getString(R.string.artist_song))
                            .setText(R.id.tv_artist_album, albumCount > 1 ? "" + albumCount + " " + App.getContext().getString(R.string.artist_albums) : "" + albumCount + " " + App.getContext().getString(R.string.artist_album));
                    if (LocaleUtils.isRtl(getContext())) {
                        holder.getView(R.id.tv_artist_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                        holder.getView(R.id.tv_artist_songs).setTextDirection(View.TEXT_DIRECTION_RTL);
                        holder.getView(R.id.tv_artist_album).setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                }
                break;
        }

        // Song and album rows try the song's own cover path first, then the system album art when
        // loadAlbumArt returns it, and otherwise show only the placeholder for the song's key.
        if (holder.getItemViewType() == 3 || holder.getItemViewType() == 2) {
            if (song != null) {
                if (song.getCoverPath() != null && !TextUtils.isEmpty(song.getCoverPath())) {
                    ImageLoader.getInstance().loadImage(imageView.getContext(), song.getCoverPath(), imageView, PlaceholderProvider.getInstance().getPlaceholder(song.getPlaceholderKey()));
                } else if (AlbumArtUtils.loadAlbumArt(getContext(), song.getAlbumId()) != null) {
                    Uri uri = AlbumArtUtils.getAlbumArtUri(song.getAlbumId());
                    ImageLoader.getInstance().loadImage(getContext(), uri.toString(), imageView, PlaceholderProvider.getInstance().getPlaceholder(song.getPlaceholderKey()));
                } else
                    ImageLoader.getInstance().loadPlaceholder(getContext(), PlaceholderProvider.getInstance().getPlaceholder(song.getPlaceholderKey()), imageView);

                // Only song rows show selection. Both branches set every colour, so a recycled row
                // never keeps the accent from an earlier position.
                if (holder.getItemViewType() == 2) {
                    if (selectedPosition == holder.getAdapterPosition()) {
                        holder.setTextColor(R.id.tv_song_name, ContextCompat.getColor(getContext(), R.color.colorAccent))
                                .setTextColor(R.id.tv_song_duration, ContextCompat.getColor(getContext(), R.color.colorAccent))
                                .setTextColor(R.id.tv_song_singer, ContextCompat.getColor(getContext(), R.color.colorAccent))
                                .setBackgroundColor(R.id.view, getContext().getResources().getColor(R.color.colorAccent));
                    } else {
                        holder.setTextColor(R.id.tv_song_name, Color.WHITE)
                                .setTextColor(R.id.tv_song_duration, ContextCompat.getColor(getContext(), R.color.white_50))
                                .setTextColor(R.id.tv_song_singer, ContextCompat.getColor(getContext(), R.color.white_50))
                                .setBackgroundColor(R.id.view, getContext().getResources().getColor(R.color.white_50));
                    }
                }
            } // album cover
        }

        // Artist rows use the playlist cover path, then the album art of the first song, then the
        // default album drawable. The cover's placeholder comes from the first song, so a list
        // with no songs gets the default drawable.
        if (holder.getItemViewType() == 4) {
            if (playList != null) {
                if (!TextUtils.isEmpty(playList.getCoverPath()) && playList.getSongs() != null && playList.getSongs().size() > 0) {
                    ImageLoader.getInstance().loadImage(getContext(), playList.getCoverPath(), holder.getView(R.id.iv_play_list), PlaceholderProvider.getInstance().getPlaceholder(playList.getSongs().get(0).getPlaceholderKey()));
                } else {
                    List<Song> songList = playList.getSongs();
                    if (songList != null && songList.size() > 0) {
                        // Unlike song rows, the first song's album art URI is loaded here without
                        // first checking it with loadAlbumArt.
                        Uri uri = AlbumArtUtils.getAlbumArtUri(playList.getSongs().get(0).getAlbumId());
                        ImageLoader.getInstance().loadImage(getContext(), uri.toString(), holder.getView(R.id.iv_play_list), PlaceholderProvider.getInstance().getPlaceholder(playList.getSongs().get(0).getPlaceholderKey()));
                    } else {
                        ImageLoader.getInstance().loadResource(getContext(), R.drawable.ic_album_default, holder.getView(R.id.iv_play_list));
                    }
                }
            }
        }
    }

    /**
     * Redraws the old row to clear its highlight and the new row to draw it; choosing the current
     * position again redraws only that row.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(position);
    }
}
