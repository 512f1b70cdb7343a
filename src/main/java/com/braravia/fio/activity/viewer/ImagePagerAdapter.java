/*
 * Supplies ViewPager2 pages, one per image URL. Each page inflates a zoomable photo view and Glide
 * loads the URL into it. A tap on any page goes to one optional listener, which the image viewer
 * uses to close itself.
 */
package com.braravia.fio.activity.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewHolder> {

    public interface OnImageClickListener {
        void onImageClicked();
    }

    private final List<String> mUrls;
    /**
     * Optional, and null means taps are ignored.
     */
    private OnImageClickListener mClickListener;

    public ImagePagerAdapter(List<String> urls) {
        this.mUrls = urls;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_pager, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = mUrls.get(position);
        Glide.with(holder.photoView.getContext()).load(url).into(holder.photoView);
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives clicks.
        holder.photoView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onImageClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null URL list counts as zero pages instead of throwing.
        return mUrls != null ? mUrls.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must hold a PhotoView with id photo_view, or this cast fails.
            photoView = (PhotoView) itemView.findViewById(R.id.photo_view);
        }
    }
}
