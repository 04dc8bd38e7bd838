/*
 * RecyclerView adapter for playlists in which AsyncListDiffer compares each submitted list with
 * the current one off the main thread and dispatches only the changed rows. Playlists are matched
 * by name, and a matched row is rebound when its name, song count or album path differs. Each row
 * shows the name and the song count.
 */
package com.pelnotra.modules.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;

import java.util.List;

public class PlayListDiffAdapter  extends RecyclerView.Adapter<PlayListDiffAdapter.PlayListViewHolder> {

    /**
     * Same name means the same row; a row is redrawn only when its name, song count or album path
     * changes.
     */
    public static final DiffUtil.ItemCallback<PlayList> DIFF_CALLBACK = new DiffUtil.ItemCallback<PlayList>() {
        @Override
        public boolean areItemsTheSame(@NonNull PlayList oldItem, @NonNull PlayList newItem) {
            return oldItem.getName().equals(newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PlayList oldItem, @NonNull PlayList newItem) {
            return oldItem.getName().equals(newItem.getName()) &&
                    oldItem.getNumOfSongs() == newItem.getNumOfSongs() &&
                    oldItem.getAlbumPath().equals(newItem.getAlbumPath());
        }
    };

    /**
     * Bound to this adapter, so its diff results are sent straight to it as row updates.
     */
    private final AsyncListDiffer<PlayList> listDiffer = new AsyncListDiffer<>(this, DIFF_CALLBACK);


    @Override
    public int getItemCount() {
        return listDiffer.getCurrentList().size();
    }

    public List<PlayList> getListData(){
        // AsyncListDiffer returns a read-only list; changes must go through submitList.
        return listDiffer.getCurrentList();
    }

    public void submitList(List<PlayList> playlists) {
        // AsyncListDiffer ignores the list it already holds, so pass a new list instance for
        // changes to show.
        listDiffer.submitList(playlists);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position) {
        PlayList list = listDiffer.getCurrentList().get(position);
        holder.listName.setText(list.getName());
        // The count is turned into a string because setText with an int would look it up as a
        // resource id.
        holder.listNumber.setText(String.valueOf(list.getNumOfSongs()));
    }

    @NonNull
    @Override
    public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_list,parent,false);
        return new PlayListViewHolder(view);
    }

    public class PlayListViewHolder extends RecyclerView.ViewHolder{

        public TextView listName;

        public TextView listNumber;

        public PlayListViewHolder(View view) {
            super(view);
            listName = view.findViewById(R.id.tv_play_list_name);
            // The song count goes into the view with id tv_play_list_singer.
            listNumber = view.findViewById(R.id.tv_play_list_singer);
        }
    }

}
