/*
 * Binds related recipes to content cards, each showing a tagline, a title and an image. The image
 * URL is resized through CloudinaryUrlTransformation and then loaded with Picasso. A tap opens the
 * recipe detail when the recipe is unlocked or the user is an active subscriber, and otherwise
 * opens the sign-up pitch. Locked cards show a premium icon and unlocked cards show a free label,
 * but both marks are hidden for active subscribers.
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
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.RelatedRecipe;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.NavigationUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RelatedRecipesAdapter extends RecyclerView.Adapter<RelatedRecipesAdapter.ViewHolder> {

    private static String TAG = "RelatedRecipesAdapter";
    /**
     * Recipes shown in list order; getItemCount and onBindViewHolder both index it directly.
     */
    private List<RelatedRecipe> mDataSet;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views looked up once from the content_card_item layout and reused across binds.
         */
        public LinearLayout mMainLayoutView;
        public TextView mTitleTextView;
        public TextView mSubtitleTextView;
        public ImageView mBgImageView;
        public ImageView mPremiumIconImg;
        public TextView mFreeItemTv;

        public ViewHolder(View v) {
            super(v);

            mMainLayoutView = (LinearLayout) v.findViewById(R.id.content_card_item);
            mTitleTextView = (TextView) v.findViewById(R.id.content_card_title);
            mSubtitleTextView = (TextView) v.findViewById(R.id.content_card_subtitle);
            mBgImageView = (ImageView) v.findViewById(R.id.content_card_image);
            mPremiumIconImg = (ImageView) v.findViewById(R.id.iv_card_item_premium_icon);
            mFreeItemTv = (TextView) v.findViewById(R.id.tv_card_item_free_label);
        }
    }

    public RelatedRecipesAdapter(List<RelatedRecipe> dataSet) {
        mDataSet = dataSet;
    }

    @Override
    public RelatedRecipesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = (View) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_card_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The item is read by the holder's adapter position, and the click lambda below captures
        // this same item object.
        RelatedRecipe item = mDataSet.get(holder.getAdapterPosition());

        holder.itemView.setOnClickListener((v) -> {                              // user can access the next level cards if the user is an active susbcriber or the card is not locked

            // Subscription is checked when the card is tapped, not when it is bound, so a status
            // change takes effect without rebinding.
            if (!item.isLocked() || SessionSingleton.instance().isActiveSubscriber()) {                 // Checks if the user is an active subsriber
                NavigationUtil.routeToRelatedRecipeDetailActivity(v.getContext(), item);               // if not locked, they will route the user to item detail
            } else {
                NavigationUtil.routeToPitchSignUpActivity(v.getContext());
            }
        });

            // This one context serves both the tagline string lookup and the URL transformation.
            Context context = holder.mBgImageView.getContext();

            // configure item tagLine, title and bg image
            holder.mSubtitleTextView.setText(item.getTagLine(context));
            holder.mTitleTextView.setText(item.getTitle());

            // Asks the transformation for a width of 150 and a height of 96, and Picasso loads the
            // resulting URL.
            String imageUri = new CloudinaryUrlTransformation(context, item.getImageUrl())
                    .width(150)
                    .height(96)
                    .get();

            Picasso.get()
                    .load(imageUri)
                    .into(holder.mBgImageView);

            // show premium and free label indicator if the current item is locked
            if (item.isLocked()) {
                holder.mPremiumIconImg.setVisibility(View.VISIBLE);     // set the premium icon  visible
                holder.mFreeItemTv.setVisibility(View.INVISIBLE);
            } else {
                holder.mPremiumIconImg.setVisibility(View.INVISIBLE);
                holder.mFreeItemTv.setVisibility(View.VISIBLE);
            }

            // This runs after the locked and unlocked branch so that it overrides it: a locked
            // item seen by an active subscriber ends with both the icon and the label invisible.
            if (SessionSingleton.instance().isActiveSubscriber()) {
                holder.mPremiumIconImg.setVisibility(View.INVISIBLE);
                holder.mFreeItemTv.setVisibility(View.INVISIBLE);
            }


        }
        @Override
        public int getItemCount() {
            // One card for each related recipe, with no header row.
            return mDataSet.size();
        }
    }
