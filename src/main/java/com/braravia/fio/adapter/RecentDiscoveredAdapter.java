/*
 * Shows a list with one fixed header row followed by one row per cached discover item.
 * getItemViewType makes position 0 the header, getItemCount adds one row for it, and getItem
 * shifts every later position back by one to index the list. The header row gets the localized
 * "recent" title. Each item row shows the card title, the subtitle and an image loaded through
 * Picasso. The list reference can be replaced through the constructor or the setter, and a click
 * listener can be stored.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.CachedDiscover;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecentDiscoveredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecentDiscoveredAdapter";

    /**
     * View type codes; getItemViewType returns TYPE_HEADER only for position 0 and TYPE_ITEM for
     * every other position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Backing list shared by getItemCount and getItem; it must not be null, because getItemCount
     * always calls size() on it.
     */
    private List<CachedDiscover> mCachedDiscoveredList;
    private OnClickItemListener mListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so exactly one holder of the header layout is
        // needed per list.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_header, parent, false);
            return new VHHeader(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is handled first and returns early, so position 0 never reaches getItem,
        // where it would become list index -1.
        if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;
            Context context = vhHeader.mHeaderTitle.getContext();
            vhHeader.mHeaderTitle.setText(context.getString(R.string.search_recent));
            return;
        }

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The listener captures the position passed to this bind call and logs it when the row
            // is tapped.
            viewHolder.itemView.setOnClickListener(view -> {
                Log.d(TAG, "onClick: " + position);

                Context context = view.getContext();
            });

            // getItem subtracts the header row, so position 3 reads list index 2.
            CardDisplayInterface item = getItem(position).getDiscover();
            viewHolder.mTitle.setText(item.getCardTitle());
            viewHolder.mSubtitle.setText(item.getAlgoliaSubtitle(viewHolder.itemView.getContext()));
            // Picasso loads the image in the background and places it into the row's ImageView.
            Picasso.get()
                    .load(item.getCardImageUrl())
                    .into(viewHolder.mImage);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 cached items this returns 4. An empty list still yields 1 row, the header alone.
        return mCachedDiscoveredList.size() + 1; // Header + Items
    }

    private CachedDiscover getItem(int position) {
        // Valid only for positions 1 through size(); position 0 would ask for index -1 and throw.
        return mCachedDiscoveredList.get(position - 1);
    }

    public RecentDiscoveredAdapter(List<CachedDiscover> cachedDiscoverList) {
        mCachedDiscoveredList = cachedDiscoverList;
    }

    /**
     * Only swaps the reference; the caller must call a notify method so the RecyclerView redraws
     * with the new rows.
     */
    public void setCachedDiscoveredList(List<CachedDiscover> items) {
        this.mCachedDiscoveredList = items;
    }

    /**
     * THIS METHOD SETS THE CLICK LISTENER
     *
     * @param listener
     */

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every row after it maps to a list item.
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    /**
     * VIEW HOLDERS
     */

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views looked up once per inflated row and reused on every bind.
         */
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

    /**
     * The header reuses the search-result header layout; its action button is shown as soon as the
     * holder is built.
     */
    static class VHHeader extends RecyclerView.ViewHolder {
        private TextView mHeaderTitle;
        private Button mSubAction;

        public VHHeader(View itemView) {
            super(itemView);

            mHeaderTitle = (TextView) itemView.findViewById(R.id.tv_search_results_count);
            mSubAction = (Button) itemView.findViewById(R.id.tv_search_results_action);

            mSubAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INTERFACE FOR HANDLING CLICK
     */
    public interface OnClickItemListener {
        /**
         * Callback type for a tapped card; it receives the card's display data.
         */
        public void onClick(CardDisplayInterface mindMealTraining);
    }

}
