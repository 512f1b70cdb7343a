/*
 * Builds the cards of a horizontal carousel from a list of Mind items, choosing one of two card
 * layouts per item by its mind type id. RecyclerView asks getItemViewType first, and
 * onCreateViewHolder then inflates the matching layout into a TallViewHolder or
 * StandardViewHolder. onBindViewHolder fills the holder through its bind method and attaches a
 * click handler. The handler sends a locked item to the sign-up pitch unless the session has an
 * active subscriber, and otherwise opens the mind detail screen. It then reports the click to an
 * optional listener set through setListener.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ContentCardItemTallBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_VIEW_TYPE_TALL = 2;
    private static final int ITEM_VIEW_TYPE_STANDARD = 1;
    private static String TAG = "MindAdapter";
    /**
     * Callback for card taps; it receives the position captured when the card was bound.
     */
    public interface OnClickListener {
        void onClicked(int position);
    }
    /**
     * Optional; when null, taps still navigate but nothing else is notified.
     */
    private OnClickListener listener;
    /**
     * The adapter keeps the caller's list reference, so changes made to it outside are only seen
     * after the caller notifies the adapter.
     */
    private List<Mind> mMinds;

    public MindAdapter(List<Mind> minds) {
        mMinds = minds;
    }

    @Override
    public int getItemViewType(int position) {
        // Only mind type id 4 gets the standard card; every other id gets the tall one. For
        // example, id 4 returns 1 and inflates content_card_item, while id 2 returns 2 and
        // inflates content_card_item_tall.
        Mind mind = mMinds.get(position);

        if (mind.getMindTypeId() == 4) {
            return ITEM_VIEW_TYPE_STANDARD;
        }

        return ITEM_VIEW_TYPE_TALL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type decides both the layout and the holder class, and onBindViewHolder relies
        // on that pairing to pick the bind method.
        if (viewType == ITEM_VIEW_TYPE_STANDARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_card_item, parent, false);
            return new StandardViewHolder(view);
        }

        if (viewType == ITEM_VIEW_TYPE_TALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_card_item_tall, parent, false);
            return new TallViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_card_item_big, parent, false);
        return new StandardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Mind mind = mMinds.get(position);

        // The holder's runtime class, not the view type, chooses the bind path.
        if (holder instanceof TallViewHolder) {
            ((TallViewHolder) holder).bind(mind);
        } else if (holder instanceof StandardViewHolder) {
            ((StandardViewHolder) holder).bind(mind);
        }

        // A new listener replaces the previous one on every bind, so a recycled holder never keeps
        // the old item's handler.
        holder.itemView.setOnClickListener(v -> {
            // If position changes
            int newPosition = holder.getAdapterPosition();
            // The lock check reads the item at the holder's current adapter position, which may
            // differ from the position it was bound at if the list shifted.
            Mind m = mMinds.get(newPosition);
            mind.getMindTypeId();

            // Gating needs both conditions: a locked item is shown only to active subscribers,
            // while unlocked items open for everyone.
            if (m.isLocked() && !SessionSingleton.instance().isActiveSubscriber()) {
                NavigationUtil.routeToPitchSignUpActivity(v.getContext());
            } else {
                NavigationUtil.routeToMindDetail(v.getContext(), mind, false);
            }

            if (listener != null) {
                listener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMinds.size();
    }


    /**
     * Card for non-type-4 minds: a title, a subtitle, a background image, an optional trainer
     * avatar, and a free or premium marker.
     */
    static class TallViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView bgImageView;
        ImageView avatar;
        TextView freeLabel;
        ImageView premiumIcon;
        ViewGroup container;
        ContentCardItemTallBinding binding;

        TallViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields below alias the generated binding's views, so bind never has to look them
            // up again.
            binding = ContentCardItemTallBinding.bind(itemView);

            container = (ViewGroup) itemView;
            title = binding.tvContentCardTallTitle;
            subtitle = binding.tvContentCardTallSubtitle;
            bgImageView = binding.ivContentCardTallImage;
            avatar = binding.ivContentCardTallAvatar;
            // The free label is an included layout, so its root view is what gets shown or hidden.
            freeLabel = binding.tvContentCardTallFreeLabel.getRoot();
            premiumIcon = binding.ivContentCardTallPremiumIcon;
        }

        void bind(Mind mind) {
            Context ctx = title.getContext();
            title.setText(mind.getCardTitle());
            subtitle.setText(mind.getCardSubtitle(ctx));

            String bgImageUrl = mind.getCardImageUrl();
            // The background is requested from Cloudinary at 200 high by 112 wide before Glide
            // loads it.
            CloudinaryUrlTransformation cloudinaryBgImageUrl = new CloudinaryUrlTransformation(ctx, bgImageUrl);
            Glide.with(ctx)
                    .load(cloudinaryBgImageUrl.height(200).width(112).get())
                    .into(bgImageView);

            // Visibility is set in both branches because holders are recycled; without the GONE
            // branch, a card with no trainer could keep the avatar of a card bound earlier. GONE
            // also frees the avatar's space.
            if (mind.getTrainer() != null) {
                CloudinaryUrlTransformation trainerImageUrl = new CloudinaryUrlTransformation(ctx, mind.getTrainer().getImageUrl());
                Glide.with(ctx)
                        .load(trainerImageUrl.width(48).height(48).get())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatar);
                avatar.setVisibility(View.VISIBLE);
            } else {
                avatar.setVisibility(View.GONE);
            }
            
            // The item's locked flag decides which of the free label and the premium icon is
            // shown.
            GeneralUtil.handleFreeAndPremiumVisibility(freeLabel, premiumIcon, mind.isLocked());
        }
    }

    /**
     * Card for type-4 minds. The fields are looked up by id, because its layout is not bound
     * through a generated binding class.
     */
    static class StandardViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTextView;
        TextView mSubtitleTextView;
        ImageView mBgImageView;
        ViewGroup container;

        StandardViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (ViewGroup) itemView;
            mTitleTextView = (TextView) itemView.findViewById(R.id.content_card_title);
            mSubtitleTextView = (TextView) itemView.findViewById(R.id.content_card_subtitle);
            mBgImageView = (ImageView) itemView.findViewById(R.id.content_card_image);
        }

        void bind(Mind mind) {
            Context ctx = mTitleTextView.getContext();
            // An attached article takes precedence; its title, subtitle and a 150 by 96 Cloudinary
            // image replace the mind's own, and the early return skips the mind fields.
            Article article = mind.getArticle();
            if (article != null) {

                mTitleTextView.setText(article.getCardTitle());
                mSubtitleTextView.setText(article.getCardSubtitle(ctx));

                CloudinaryUrlTransformation url = new CloudinaryUrlTransformation(ctx, article.getCardImageUrl());
                Glide.with(ctx).load(url.height(150).width(96).get()).into(mBgImageView);
                return;
            }

            mTitleTextView.setText(mind.getCardTitle());
            // Without an article, the mind's image URL goes to Glide unchanged, with no Cloudinary
            // sizing.
            Glide.with(ctx).load(mind.getCardImageUrl()).into(mBgImageView);
            mSubtitleTextView.setText(mind.getCardSubtitle(ctx));
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
