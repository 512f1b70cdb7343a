/*
 * Lists recommended programs as pitch cards and lets one be chosen. Each bind fills the title, a
 * subtitle built from duration and level, and an image loaded with Picasso. Position 0 always
 * carries a tag label. After a selection, every other card shows an unavailable overlay. A tap
 * calls the listener given to the constructor and then selectItem, which stores the index and
 * rebinds all cards.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Program;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PitchRecommendedWorkoutsAdapter extends RecyclerView.Adapter<PitchRecommendedWorkoutsAdapter.ItemViewHolder> {
    private ArrayList<Program> itemList;
    /**
     * Set in onCreateViewHolder and used in onBindViewHolder to format the subtitle, so a holder
     * must be created before any bind can run.
     */
    private Context context;
    private OnWorkoutItemClickedListener listener;
    /**
     * -1 means nothing is selected, and every card then hides the overlay.
     */
    private int selectedIndex = -1;

    public PitchRecommendedWorkoutsAdapter(ArrayList<Program> items, OnWorkoutItemClickedListener l) {
        itemList = items;
        listener = l;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.content_card_item_pitch, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        Program program = itemList.get(position);
        holder.mTitleTextView.setText(program.getTitle());
        holder.mSubtitleTextView.setText(this.context.getString(R.string.recommended_program_subtitle, program.getProgramDuration(), program.getLevelName()));
        Picasso.get().load(program.getImageUrl()).into(holder.mBgImageView);

        // Manage unavailable state
        if (this.selectedIndex >= 0 && position != this.selectedIndex) {
            holder.mUnavailableImageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.mUnavailableImageView.setVisibility(View.GONE);
        }

        // Manage label state
        if (position == 0) {
            holder.mTagTextView.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the tag's space, so all cards keep the same height.
            holder.mTagTextView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            // The listener is called without a null check, so the constructor must receive one. It
            // runs before the rebind that selectItem triggers.
            listener.onItemClicked(position);
            this.selectItem(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mMainLayoutView;
        public TextView mTagTextView;
        public TextView mTitleTextView;
        public TextView mSubtitleTextView;
        public ImageView mBgImageView;
        public ImageView mUnavailableImageView;

        ItemViewHolder(View view) {
            super(view);
            mMainLayoutView = view.findViewById(R.id.content_card_item);
            mTagTextView = view.findViewById(R.id.content_tag_title);
            mTitleTextView = view.findViewById(R.id.content_card_title);
            mSubtitleTextView = view.findViewById(R.id.content_card_subtitle);
            mBgImageView = view.findViewById(R.id.content_card_image);
            mUnavailableImageView = view.findViewById(R.id.content_card_unavailable_bg);
        }
    }

    /**
     * Also public, so callers can preselect a card. A full refresh is needed because both the old
     * and the new selection change their overlay.
     */
    public void selectItem(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

    public interface OnWorkoutItemClickedListener {
        void onItemClicked(int index);
    }
}
