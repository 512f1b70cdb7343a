/*
 * Lists search results under a one-row header showing the result count. Position 0 is always the
 * header, and positions 1 to n map to items 0 to n-1 through getItem, so the row count is the item
 * count plus one. Tapping a Workout or Recipe result opens its detail screen, passing the item as
 * Gson JSON. Every tapped item is then also reported to an optional listener. Items are any
 * CardDisplayInterface, which supplies the title, subtitle and image URL.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.WorkoutDetailActivity;
import com.braravia.fio.activity.nutrition.NutritionDetailActivity;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlgoliaSearchResultsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AlgoliaSearchAdapter";

    private List<? extends CardDisplayInterface> mItems;
    private OnClickItemListener mListener;

    /**
     * View types: the header is 0 and results are 1, and getItemViewType picks between them by
     * position alone.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_search_result_list_header, parent, false);
            return new VHHeader(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_search_result_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Binding dispatches on the holder class, matching the two kinds created in
        // onCreateViewHolder.
        if (holder instanceof VHHeader) {
            VHHeader vh = (VHHeader) holder;
            // The header text is a formatted string whose argument is the item count, so 12
            // results pass 12.
            vh.mHeaderTitle.setText(vh.mHeaderTitle.getContext()
                    .getString(R.string.search_results_count, mItems.size()));
        } else if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    // Reads the holder's adapter position at tap time. That position still
                    // includes the header row, which getItem removes.
                    int position = vh.getAdapterPosition();

                    // Workout and Recipe open different screens under different extra keys. Any
                    // other item type starts nothing but is still handed to the listener below.
                    if (getItem(position) instanceof Workout) {
                        Intent intent = new Intent(context, WorkoutDetailActivity.class);
                        // The whole item goes to the detail screen as a single Gson JSON string
                        // under the extra key.
                        intent.putExtra(WorkoutDetailActivity.EXTRA_WORKOUT, new Gson().toJson(getItem(position)));
                        context.startActivity(intent);
                    } else if(getItem(position) instanceof Recipe) {
                        Intent intent = new Intent(context, NutritionDetailActivity.class);
                        intent.putExtra("recipe",new Gson().toJson(getItem(position)));
                        context.startActivity(intent);
                    }

                    if (mListener != null) {
                        mListener.onClick(getItem(position));
                    }
                }
            });
            // The bind position minus one selects the item, so row 1 shows item 0.
            CardDisplayInterface item = getItem(position);
            vh.mTitle.setText(item.getCardTitle());
            vh.mSubtitle.setText(item.getAlgoliaSubtitle(vh.itemView.getContext()));
            Picasso.get().load(item.getCardImageUrl()).into(vh.mImage);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. An empty list still gives 1, so the header appears with a
        // count of zero.
        return mItems.size() + 1;
    }

    private CardDisplayInterface getItem(int position) {
        // Valid only for positions 1 and up, because position 0 is the header and would index -1.
        return mItems.get(position - 1);
    }

    public AlgoliaSearchResultsAdapter(List<CardDisplayInterface> items) {
        this.mItems = items;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public interface OnClickItemListener {
        void onClick(CardDisplayInterface item);
    }

    static class VHHeader extends RecyclerView.ViewHolder {
        private TextView mHeaderTitle;

        public VHHeader(View itemView) {
            super(itemView);

            mHeaderTitle = (TextView) itemView.findViewById(R.id.tv_search_results_count);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private TextView mSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);

            mImage = (ImageView) itemView.findViewById(R.id.iv_basic_list_item_image);
            mTitle = (TextView) itemView.findViewById(R.id.tv_basic_list_item_title);
            mSubtitle = (TextView) itemView.findViewById(R.id.tv_basic_list_item_subtitle);
        }
    }
}
