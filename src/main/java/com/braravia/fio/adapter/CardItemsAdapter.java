/*
 * Shows Workout objects as cards with a subtitle, title, a 150 by 96 image and a free or premium
 * marker. A click first logs a screen view analytics event and then routes either to the sign-up
 * pitch or to the workout's detail screen, depending on the lock state and the session's
 * subscription. The analytics instance is obtained in onCreateViewHolder and used by the click
 * listeners, so it is always set before any click can arrive.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.databinding.ContentCardItemBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CardItemsAdapter extends RecyclerView.Adapter<CardItemsAdapter.ViewHolder> {
    private static String TAG = "CardItemsAdapter";

    private List<Workout> mDataSet;

    private FirebaseAnalytics mFirebaseAnalytics;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ContentCardItemBinding binding;

        public ViewHolder(ContentCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Workout workout) {

            Context context = binding.contentCardSubtitle.getContext();
            binding.contentCardSubtitle.setText(workout.getCardSubtitle(context));
            binding.contentCardTitle.setText(workout.getTitle());

            CloudinaryUrlTransformation urlTransform = new CloudinaryUrlTransformation(binding.contentCardSubtitle.getContext(), workout.getArchiveImageUrl());
            String url = urlTransform.width(150).height(96).get();
            // MemoryPolicy.NO_CACHE makes Picasso skip its memory-cache lookup for this request,
            // so each bind fetches the image again rather than reusing a cached bitmap.
            Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE ).into(binding.contentCardImage);

            GeneralUtil.handleFreeAndPremiumVisibility(binding.tvCardItemFreeLabel.getRoot(), binding.ivCardItemPremiumIcon, workout.isLocked());
        }
    }

    @Override
    public CardItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fetched whenever a holder is created; a holder always exists before its click can fire,
        // so the field is set before the listener below reads it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.getContext());
        ContentCardItemBinding binding = ContentCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding comes first; the listener that follows replaces any listener left on the
        // recycled row.
        holder.bind(mDataSet.get(position));

        holder.itemView.setOnClickListener(view -> {


            Bundle params = new Bundle();
            // The event is tagged with the Body screen name and this adapter as the screen class.
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "CardItemsAdapter");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

            // The position is read at click time, so the workout opened is the one currently shown
            // in this row.
            Workout workout = mDataSet.get(holder.getAdapterPosition());
            // Locked workouts open only for active subscribers; everyone else is sent to the
            // sign-up pitch. Unlocked workouts open for anyone.
            if (workout.isLocked() && !SessionSingleton.instance().isActiveSubscriber()) {
                NavigationUtil.routeToPitchSignUpActivity(view.getContext());
            } else {
                NavigationUtil.routeToPreviousLiveClassDetailActivity(view.getContext(), workout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public CardItemsAdapter(List<Workout> dataSet) {
        this.mDataSet = dataSet;
    }
}
