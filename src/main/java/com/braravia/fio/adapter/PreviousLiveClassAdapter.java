/*
 * Lists past live classes as cards with a title, a date and an image sized through Cloudinary and
 * loaded with Picasso. Tapping a card serializes its LiveStream to JSON with Gson and starts
 * PreviousLiveClassDetailActivity, passing the JSON as a string extra, so the detail screen gets
 * the whole stream without another lookup.
 */
package com.braravia.fio.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.PreviousLiveClassDetailActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviousLiveClassAdapter extends RecyclerView.Adapter<PreviousLiveClassAdapter.ViewHolder> {
    private static String TAG = "PreviousLiveClassAdapter";

    private List<LiveStream> mDataSet;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mMainLayoutView;
        public TextView mTitleTextView;
        public TextView mDateTextView;
        public ImageView mBgImageView;

        public ViewHolder(View view) {
            super(view);
            mMainLayoutView = view.findViewById(R.id.previous_live_class_linear_layout_view);
            mTitleTextView = view.findViewById(R.id.previous_live_class_title);
            mDateTextView = view.findViewById(R.id.previous_live_class_date);
            mBgImageView = view.findViewById(R.id.previous_live_class_bg_image);
        }
    }

    public PreviousLiveClassAdapter(List<LiveStream> dataSet) {
        mDataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_live_class_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LiveStream stream = mDataSet.get(position);
        // The click handler captures the stream bound here, so a tap opens the item as it was at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: " + position);
                Intent intent = new Intent(v.getContext(), PreviousLiveClassDetailActivity.class);
                // The stream goes through the intent as a JSON string, so the detail activity must
                // read the extra under the same key and parse it back.
                String json = new Gson().toJson(stream);
                intent.putExtra(PreviousLiveClassDetailActivity.EXTRA_PREVIOUS_LIVE_CLASS, json);
                v.getContext().startActivity(intent);
            }
        });

        // The start date is formatted by DateTimeUtil.dateToMMMyy before display.
        holder.mDateTextView.setText(DateTimeUtil.dateToMMMyy(stream.getLiveStreamStartDate()));
        holder.mTitleTextView.setText(stream.getTitle());

        // The image is requested at 150 wide by 96 high from Cloudinary, and the context is
        // borrowed from any view of the holder.
        CloudinaryUrlTransformation imageUrl = new CloudinaryUrlTransformation(holder.mDateTextView.getContext(), stream.getArchiveImageUrl())
                                                    .width(150).height(96);
        Picasso.get()
                .load(imageUrl.get())
                .into(holder.mBgImageView);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
