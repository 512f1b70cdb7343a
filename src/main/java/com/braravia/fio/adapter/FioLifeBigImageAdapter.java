/*
 * Shows groups of images as rows of a RecyclerView. Each row is filled from one inner list: its
 * first image goes in the big slot and its second and third in the two small slots. getItemCount
 * reports three times the number of groups, and onBindViewHolder wraps the position with a modulo,
 * so the whole set of groups is repeated three times in a row. refreshList swaps the outer list
 * and redraws every row.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.model.FioLifeImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FioLifeBigImageAdapter extends RecyclerView.Adapter<FioLifeBigImageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ArrayList<FioLifeImage>> itemList;
    /**
     * Multiplier on the number of groups used by getItemCount; it sets how many times the groups
     * are repeated.
     */
    private static final int lengthSize = 3;

    public FioLifeBigImageAdapter(Context context, ArrayList<ArrayList<FioLifeImage>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public FioLifeBigImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fio_life_big_img, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FioLifeBigImageAdapter.ViewHolder holder, int position) {
        // Maps the repeated position back to a group. With 2 groups the count is 6, and positions
        // 0..5 map to 0,1,0,1,0,1. An empty list gives a count of 0, so no bind happens and the
        // modulo never divides by zero.
        position = position % itemList.size();
        ArrayList<FioLifeImage> item = itemList.get(position);
        int itemSize = item.size();
        if (itemSize == 1) {
            holder.imgBig.setVisibility(View.VISIBLE);
            // With one image both small slots are GONE, so they take no space.
            holder.imgSmallOne.setVisibility(View.GONE);
            holder.imgSmallTwo.setVisibility(View.GONE);

            setImage(holder.imgBig, item.get(0).getImageUrl());
        } else if (itemSize == 2) {
            holder.imgBig.setVisibility(View.VISIBLE);
            holder.imgSmallOne.setVisibility(View.VISIBLE);
            // With two images the second small slot is INVISIBLE: it keeps its space but stays
            // empty.
            holder.imgSmallTwo.setVisibility(View.INVISIBLE);

            setImage(holder.imgBig, item.get(0).getImageUrl());
            setImage(holder.imgSmallOne, item.get(1).getImageUrl());
        } else {
            // Three or more images: only the first three are shown and the rest are ignored.
            holder.imgBig.setVisibility(View.VISIBLE);
            holder.imgSmallOne.setVisibility(View.VISIBLE);
            holder.imgSmallTwo.setVisibility(View.VISIBLE);

            setImage(holder.imgBig, item.get(0).getImageUrl());
            setImage(holder.imgSmallOne, item.get(1).getImageUrl());
            setImage(holder.imgSmallTwo, item.get(2).getImageUrl());
        }
    }

    @Override
    public int getItemCount() {
        return lengthSize * itemList.size();
    }

    public void refreshList(ArrayList<ArrayList<FioLifeImage>> itemList) {
        this.itemList = itemList;
        // A full refresh is needed because the item count depends on the new list's size.
        notifyDataSetChanged();
    }

    private void setImage(ImageView card, String url) {
        // Skips the load when there is no context. Glide is given the application context, so the
        // request follows the app's lifecycle and not a single screen's.
        if (context == null)
            return;
        Glide.with(context.getApplicationContext() ).load(url).into(card);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBig, imgSmallOne, imgSmallTwo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgBig = itemView.findViewById(R.id.fio_life_item_big_img);
            imgSmallOne = itemView.findViewById(R.id.fio_life_item_small_one_img);
            imgSmallTwo = itemView.findViewById(R.id.fio_life_item_small_two_img);
        }
    }
}
