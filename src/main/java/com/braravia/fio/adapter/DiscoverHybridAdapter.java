/*
 * Shows card items with the first position drawn as a large banner and every later position as a
 * compact row. getItemViewType picks the layout from the position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder binds the item and attaches a click listener. A click may
 * log one or two screen view analytics events, depending on flags set through the three-argument
 * setItems, and then calls the item's own handleCardClicked. Banner images use the device width
 * and a height of 240, while rows use a 48 by 48 thumbnail.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class DiscoverHybridAdapter extends RecyclerView.Adapter {

    /**
     * View type for position 0; every other position uses TYPE_NORMAL.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_NORMAL = 1;

    List<? extends CardDisplayInterface> items;

    /**
     * Assigned in onCreateViewHolder, so it is set before any click listener can use it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set only by the three-argument setItems. When true, each click logs a screen view under the
     * Body screen name.
     */
    private boolean isFromClass = false;
    /**
     * When true, each click logs a screen view under the Nutrition screen name. Both flags can be
     * true at once, and then a single click logs two events.
     */
    private  boolean isFromRecipe = false;

    public DiscoverHybridAdapter(List<? extends CardDisplayInterface> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.getContext());

        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_discover_banner, parent, false);
            return new BannerViewHolder(view);
        }
        else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_discover_normal, parent, false);
            return new NormalViewHolder(view);
        }
        else {
            // getItemViewType returns only the two types above, so this branch is reached only if
            // that method changes.
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured here for the click handlers, so a click opens the item bound to
        // this holder; rebinding the holder replaces the listener.
        CardDisplayInterface cdi = items.get(position);

        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.bind(cdi);
            bannerViewHolder.container.setOnClickListener(view -> {


                // The flags are read when the click happens, so a later three-argument setItems
                // changes the logging for rows that are already bound.
                if (isFromClass) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DiscoverHybridAdapter");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                }

                if (isFromRecipe) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DiscoverHybridAdapter");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
                }
                
                cdi.handleCardClicked(view.getContext());
            });

        }
        else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.bind(cdi);
            normalViewHolder.container.setOnClickListener(view -> {

                if (isFromClass) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DiscoverHybridAdapter");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
                }

                if (isFromRecipe) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DiscoverHybridAdapter");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
                }
                cdi.handleCardClicked(view.getContext());
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list but leaves both analytics flags as they were. Nothing here notifies
     * RecyclerView.
     */
    public void setItems(List<? extends CardDisplayInterface> items) {
        this.items = items;
    }

    /**
     * Replaces the list and both flags together; the caller still has to signal the change.
     */
    public void setItems(List<? extends CardDisplayInterface> items, boolean isFromClass, boolean isFromRecipe) {
        this.items = items;
        this.isFromClass = isFromClass;
        this.isFromRecipe = isFromRecipe;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a banner. With 4 items, position 0 uses the banner layout and
        // positions 1 to 3 use the normal one; the banner is bound from items.get(0) like any
        // other row.
        if (position == 0) {
            return TYPE_BANNER;
        }
        else {
            return TYPE_NORMAL;
        }
    }

    /**
     * ViewHolders
     */

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView cover;
        TextView title;
        TextView tagLine;
        TextView description;
        TextView freeLabel;
        ImageView premiumIcon;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup)itemView;
            this.cover = itemView.findViewById(R.id.iv_list_item_discover_banner);
            this.title = itemView.findViewById(R.id.tv_list_item_discover_banner_title);
            this.tagLine = itemView.findViewById(R.id.tv_list_item_discover_banner_tagline);
            this.description = itemView.findViewById(R.id.tv_list_item_discover_banner_description);
            this.freeLabel = itemView.findViewById(R.id.tv_list_item_discover_banner_free_label);
            this.premiumIcon = itemView.findViewById(R.id.iv_list_item_discover_banner_premium_icon);

            // Tags the banner's root view with true under the TAG_HIDE_DIVIDER key so code that
            // reads that tag can tell this row apart; normal rows set no such tag.
            itemView.setTag(R.id.TAG_HIDE_DIVIDER, true);
        }

        void bind(CardDisplayInterface cdi) {
            Context context = container.getContext();

            CloudinaryUrlTransformation urlTransform = new CloudinaryUrlTransformation(context, cdi.getCardImageUrl());
            // The height is fixed at 240 and the width is the device width in dp from GeneralUtil,
            // so the banner image is requested at the screen width.
            String url = urlTransform.height(240).width(GeneralUtil.getDeviceWidthDp(context)).get();

            Glide.with(context)
                    .load(url)
                    .into(cover);

            title.setText(cdi.getCardTitle());
            tagLine.setText(cdi.getCardSubtitle(context));
            description.setText(cdi.getCardDescription());
            // The banner always hides both markers, whatever isLocked returns; INVISIBLE keeps
            // their space in the layout.
            freeLabel.setVisibility(View.INVISIBLE);
            premiumIcon.setVisibility(View.INVISIBLE);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView cover;
        TextView title;
        TextView tagLine;
        TextView freeLabel;
        ImageView premiumIcon;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup)itemView;
            this.cover = itemView.findViewById(R.id.iv_list_item_discover_normal_cover);
            this.title = itemView.findViewById(R.id.tv_list_item_discover_normal_title);
            this.tagLine = itemView.findViewById(R.id.tv_list_item_discover_normal_tagline);
            this.freeLabel = itemView.findViewById(R.id.tv_list_item_discover_normal_free_label);
            this.premiumIcon = itemView.findViewById(R.id.iv_list_item_discover_normal_premium_icon);
        }

        void bind(CardDisplayInterface cdi) {
            Context context = container.getContext();

            CloudinaryUrlTransformation urlTransform = new CloudinaryUrlTransformation(context, cdi.getCardImageUrl());
            // Compact rows ask for a 48 by 48 image.
            String url = urlTransform.height(48).width(48).get();

            Glide.with(context)
                    .load(url)
                    .into(cover);

            title.setText(cdi.getCardTitle());
            tagLine.setText(cdi.getCardSubtitle(context));

            // Unlike the banner, normal rows show the free or premium marker according to
            // isLocked.
            GeneralUtil.handleFreeAndPremiumVisibility(freeLabel, premiumIcon, cdi.isLocked());
        }
    }

}
