/*
 * Shows a vertical list of playlists, each row a titled horizontal carousel of its albums backed
 * by a new AlbumsAdapter. Album taps come back through that adapter's listener. The playlist is
 * then looked up at the row's current position and passed, together with the album index, to the
 * optional SelectedListener.
 */
package com.braravia.fio.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Playlist;

import java.util.List;

public class PlaylistsAdapter extends RecyclerView.Adapter<PlaylistsAdapter.ViewHolder> {
    private static final String TAG = "PlaylistsAdapter";
    private List<Playlist> mPlaylists;
    /**
     * Reassigned on every bind, so it holds only the carousel adapter of the row bound most
     * recently.
     */
    private AlbumsAdapter mAdapter;
    private SelectedListener mSelectedListener;

    public interface SelectedListener {
        public void selected(Playlist p, int linkIndex);
    }

    @Override
    public PlaylistsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_scrollable_cards_container, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistsAdapter.ViewHolder holder, int position) {
        Playlist playlist = mPlaylists.get(position);
        holder.title.setText(playlist.getTitle());

        mAdapter = new AlbumsAdapter(holder.title.getContext(), playlist.getAlbums());
        mAdapter.setListener(new AlbumsAdapter.OnClickListener() {
            @Override
            public void onClicked(int position) {
                Log.d(TAG, "onClicked: " + position);

                // The playlist is looked up from the row's current adapter position at tap time
                // rather than captured at bind time, so it follows any shift in the list.
                Playlist playlist = mPlaylists.get(holder.getAdapterPosition());

                if (mSelectedListener != null) {
                    mSelectedListener.selected(playlist, position);
                }
            }
        });

        holder.cardsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        return mPlaylists.size();
    }

    public PlaylistsAdapter(List<Playlist> playlists) {
        mPlaylists = playlists;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView cardsRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.scrollable_cards_container_title);
            cardsRecyclerView = (RecyclerView) itemView.findViewById(R.id.scrollable_cards_container_recycler);

            // Set once per holder, so every AlbumsAdapter attached to this row later scrolls
            // horizontally.
            cardsRecyclerView
                    .setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public void setSelectedListener(SelectedListener listener) {
        mSelectedListener = listener;
    }

}
