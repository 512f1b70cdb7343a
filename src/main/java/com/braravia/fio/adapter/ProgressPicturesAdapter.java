/*
 * Shows progress pictures as avatar images loaded with Picasso, one per entry in the given list.
 * Clicking a picture reports the position it was bound at to the optional listener. The first
 * picture gets a different border setting from the others.
 */
package com.braravia.fio.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Progress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProgressPicturesAdapter extends RecyclerView.Adapter<ProgressPicturesAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClicked(int position);
    }

    /**
     * Log tag for the click trace below.
     */
    private static String TAG = "ProgressPicturesAdapter";
    private List<Progress> mProgressPictures;
    private OnClickListener listener;

    public ProgressPicturesAdapter(List<Progress> progressPictures) {
        mProgressPictures = progressPictures;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_avatar_image, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Looked up by the holder's adapter position, which matches the bound position at bind
        // time.
        Progress progress = mProgressPictures.get(holder.getAdapterPosition());

        // position is captured at bind time, so the reported index is the one this holder had when
        // it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: " + position);
                if (listener != null) {
                    listener.onClicked(position);
                }
            }
        });

        // Position 0 gets the spacing_4dp value and every other picture the zero_0dp value;
        // setting it on each bind stops a recycled holder from keeping the first picture's border.
        if (holder.getAdapterPosition() != 0) {
            holder.mAvatar.setBorderWidth(R.dimen.zero_0dp);
        } else {
            holder.mAvatar.setBorderWidth(R.dimen.spacing_4dp);
        }

        Picasso.get()
            .load(progress.getImageUrl())
            .into(holder.mAvatar);
    }

    @Override
    public int getItemCount() {
        return mProgressPictures.size();
    }

    /**
     * May be set at any time, because clicks read the field when they happen; nothing is reported
     * while it is null.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView mAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar_image);
        }
    }
}
