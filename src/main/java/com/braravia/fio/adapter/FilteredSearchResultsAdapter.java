/*
 * Shows workout search results as a header row at position 0 with the result count, followed by
 * one row per workout. Adapter positions are offset by one: getItemCount adds one for the header
 * and getItem subtracts one to reach the list index. Tapping a workout row starts
 * WorkoutDetailActivity, passing the workout serialized as a JSON string by Gson in an intent
 * extra.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.WorkoutDetailActivity;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FilteredSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FilteredSearchAdapter";

    /**
     * The header counts this list and the rows read from it, offset by one.
     */
    private List<Workout> mWorkouts;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_header, parent, false);
            return new VHHeader(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; all other positions are workout rows.
        if (position == 0) {
            return TYPE_HEADER;
        }
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader)holder;
            // The count is the list size, not the row count. With 5 workouts the header shows 5,
            // while getItemCount returns 6.
            String title = vhHeader.mHeaderTitle.getContext().getString(R.string.search_results_count, mWorkouts.size());
            vhHeader.mHeaderTitle.setText(title);
        }
        else if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder)holder;
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, which getItem maps to list index
                    // position minus 1.
                    Log.d(TAG, "onClick: " + position);

                    Context context = view.getContext();

                    Intent intent = new Intent(context, WorkoutDetailActivity.class);
                    // The workout travels as a JSON string rather than as an object, so the detail
                    // screen has to parse it back with a matching model.
                    intent.putExtra(WorkoutDetailActivity.EXTRA_WORKOUT, new Gson().toJson(getItem(position)));
                    context.startActivity(intent);
                }
            });

            Workout workout = getItem(position);
            vh.mTitle.setText(workout.getTitle());


            CloudinaryUrlTransformation urlTransform = new CloudinaryUrlTransformation(vh.mTitle.getContext(), workout.getArchiveImageUrl());
            // Asks for a 48 by 48 version of the workout's archive image.
            String url = urlTransform.width(48).height(48).get();
            Picasso.get().load(url).into(vh.mImage);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows a single header row with a
        // count of zero.
        return mWorkouts.size() + 1;
    }

    // position 0 is the header
    private Workout getItem(int position) {
        // Position 1 maps to index 0 and position 3 to index 2. Position 0 must never reach this
        // method, since it would ask for index -1.
        return mWorkouts.get(position - 1);
    }


    public FilteredSearchResultsAdapter(List<Workout> workouts) {
        this.mWorkouts = workouts;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private TextView mSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);

            mImage = itemView.findViewById(R.id.iv_basic_list_item_image);
            mTitle = itemView.findViewById(R.id.tv_basic_list_item_title);
            mSubtitle = itemView.findViewById(R.id.tv_basic_list_item_subtitle);
        }
    }

    static class VHHeader extends RecyclerView.ViewHolder {
        private TextView mHeaderTitle;

        public VHHeader(View itemView) {
            super(itemView);

            mHeaderTitle = itemView.findViewById(R.id.tv_search_results_count);
        }
    }
}
