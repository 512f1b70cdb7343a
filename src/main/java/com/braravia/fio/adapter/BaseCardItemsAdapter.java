/*
 * Binds a list of mixed card items to small cards, each opening a type-specific detail screen on
 * tap. Each item supplies its title, subtitle and image URL through CardDisplayInterface. The
 * image URL goes through CloudinaryUrlTransformation with a 150 by 96 size before Picasso loads
 * it. Article, Workout and Recipe items are sent to their screens as Gson JSON. Items of any other
 * type still show a card but do nothing when tapped.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.PreviousLiveClassDetailActivity;
import com.braravia.fio.R;
import com.braravia.fio.activity.mind.ArticleDetailActivity;
import com.braravia.fio.activity.nutrition.NutritionDetailActivity;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BaseCardItemsAdapter extends RecyclerView.Adapter<BaseCardItemsAdapter.ViewHolder> {
    private static String TAG = "BaseCardItemsAdapter";

    /**
     * Kept as given, and the wildcard lets callers pass a list of any one card type.
     */
    private List<? extends CardDisplayInterface> mDataSet;

    // ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mMainLayoutView;
        public TextView mTitleTextView;
        public TextView mSubtitleTextView;
        public ImageView mBgImageView;

        public ViewHolder(View v) {
            super(v);
            mMainLayoutView = (LinearLayout) v.findViewById(R.id.content_card_item);
            mTitleTextView = (TextView) v.findViewById(R.id.content_card_title);
            mSubtitleTextView = (TextView) v.findViewById(R.id.content_card_subtitle);
            mBgImageView = (ImageView) v.findViewById(R.id.content_card_image);
        }
    }

    public BaseCardItemsAdapter(List<? extends CardDisplayInterface> dataSet) {
        mDataSet = dataSet;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BaseCardItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {

        // Inflates with the parent's context, so rows take the RecyclerView's theme.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_card_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Looks up the item by the holder's adapter position, not the i argument. The handler
        // below captures this item object, so a tap opens whatever was bound even if rows shift
        // later.
        final CardDisplayInterface cardDisplayInterface = mDataSet.get(viewHolder.getAdapterPosition());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
				if (cardDisplayInterface instanceof Article) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("article", new Gson().toJson(cardDisplayInterface));
                    context.startActivity(intent);
                }
                else if (cardDisplayInterface instanceof Workout) {
                    // Workouts open the previous live class screen under its own extra key,
                    // whereas the search results adapter sends them to the workout detail screen.
                    Intent intent = new Intent(context, PreviousLiveClassDetailActivity.class);
                    intent.putExtra(PreviousLiveClassDetailActivity.EXTRA_PREVIOUS_LIVE_CLASS, new Gson().toJson(cardDisplayInterface));
                    context.startActivity(intent);
                }
                else if (cardDisplayInterface instanceof Recipe) {
                    Recipe recipe = (Recipe) cardDisplayInterface;
                    Intent intent = new Intent(context, NutritionDetailActivity.class);
                    intent.putExtra("recipe",new Gson().toJson(recipe));
                    // Recipes also carry their related recipes, serialized from getRelatedRecipes,
                    // as a separate JSON extra keyed related-recipe.
                    intent.putExtra("related-recipe",new Gson().toJson(recipe.getRelatedRecipes()));
                    context.startActivity(intent);
                }
            }
        });
        // The title view's context serves the subtitle lookup and the URL transformation. Any view
        // in the row would give the same context, since they were inflated together.
        viewHolder.mSubtitleTextView.setText(cardDisplayInterface.getCardSubtitle(viewHolder.mTitleTextView.getContext()));
        viewHolder.mTitleTextView.setText(cardDisplayInterface.getCardTitle());
        // Width 150 and height 96 are set before get builds the final URL, and each bind creates a
        // new transformation object.
        String trasnformedUrl = new CloudinaryUrlTransformation(viewHolder.mTitleTextView.getContext(),cardDisplayInterface.getCardImageUrl())
                .width(150)
                .height(96)
                .get();
        // Debug log with the transformed URL, written on each bind.
        Log.d(TAG, "onBindViewHolder: transformed Link" + trasnformedUrl);
        Picasso.get().load(trasnformedUrl).into(viewHolder.mBgImageView);
    }

    // Return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
