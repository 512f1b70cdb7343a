/*
 * Shows albums as large cards in a RecyclerView. Each row binds an album's title and subtitle, and
 * Picasso loads its image. A tap passes the row's current adapter position to an optional listener
 * set through setListener. The caller's list is kept as given, not copied, so the item count and
 * binding follow whatever that list holds.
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
import com.braravia.fio.retrofit.model.Album;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.ViewHolder> {
    private static String TAG = "AlbumsAdapter";

    private Context mContext;
    private List<Album> mDataSet;

    public interface OnClickListener {
        void onClicked(int position);
    }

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

    public AlbumsAdapter(Context context, List<Album> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AlbumsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {

        // Inflates with the context passed to the constructor, not the parent's, so that context
        // supplies the inflater and theme.
        View v = LayoutInflater.from(mContext).inflate(R.layout.content_card_item_big, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The bind position i picks the album. The click handler instead asks the holder for its
        // adapter position at tap time, so it still reports the right row after items move without
        // a rebind.
        final Album cardData = mDataSet.get(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClicked(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.mSubtitleTextView.setText(cardData.getSubtitle());
        viewHolder.mTitleTextView.setText(cardData.getTitle());
        // Picasso loads asynchronously into a reused image view, and when a holder is rebound, the
        // newer request takes over that target.
        Picasso.get().load(cardData.getImageUrl()).into(viewHolder.mBgImageView);
    }

    // Return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Every row's click handler reads this field. It is null until setListener is called, so
     * clicks are ignored until then.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
