/*
 * Lays out two sections in one list: recent (cached) items under their own header, then search
 * results under a header that shows the result count. refreshHeaderIndexes recomputes the header
 * positions whenever either list is set. getItemViewType, getItem and getCachedItem turn a row
 * position into a section and a list index. Tapping a result opens it, adds it to
 * CachedDiscoverManager, reloads the recent list from there and redraws everything. The recent
 * header's action clears that store and tells an optional ClearRecentListener.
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
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.CachedDiscover;
import com.braravia.fio.model.CachedDiscoverManager;
import com.braravia.fio.util.GeneralUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SearchResultAdapter";

    /**
     * The four view type codes are distinct values. They only choose which holder and layout
     * onCreateViewHolder builds.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CACHED_HEADER = 4;
    private static final int TYPE_CACHED_ITEM = 2;

    /**
     * Both lists must be non-null, because getItemCount, getItemViewType and refreshHeaderIndexes
     * call size() on them directly.
     */
    private List<? extends CardDisplayInterface> mItems;
    private List<? extends CardDisplayInterface> mCachedItems;
    private OnClickItemListener mListener;
    /**
     * Positions of the header rows, with zero, one or two entries; each entry adds one row to
     * getItemCount.
     */
    List<Integer> headerIndexes = new ArrayList<>();
    /**
     * Optional; it is only called when non-null.
     */
    ClearRecentListener clearRecentListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder");
        // Both header kinds share VHHeader and one layout, and onBindViewHolder tells them apart
        // by the holder's view type.
        if (viewType == TYPE_HEADER || viewType == TYPE_CACHED_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_header, parent, false);
            return new VHHeader(view);

        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_item, parent, false);
            return new ViewHolder(view);
        } else {
            // Recent rows use the same layout as results, but the CachedViewHolder subclass lets
            // bind tell them apart with instanceof.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_result_list_item, parent, false);
            return new CachedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();

        if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;
            // Tags header rows under TAG_HIDE_DIVIDER with true, which marks them apart from item
            // rows.
            vhHeader.itemView.setTag(R.id.TAG_HIDE_DIVIDER, true);
            Context context = vhHeader.title.getContext();

            if (holder.getItemViewType() == TYPE_CACHED_HEADER) {
                vhHeader.title.setText(context.getString(R.string.search_recent));
                vhHeader.action.setVisibility(View.VISIBLE);
                // Clearing empties the store and then reloads the recent list from it, which also
                // recomputes the header positions. The whole list is redrawn because every row
                // position shifts, and the listener is told last.
                vhHeader.action.setOnClickListener((v) -> {
                    CachedDiscoverManager.getInstance(context).clear();
                    setCachedItems(CachedDiscoverManager.getInstance(context).getItems());
                    notifyDataSetChanged();
                    if(clearRecentListener != null) clearRecentListener.clear();
                });
            } else {
                // The count shown is the size of the results list, without the recent items.
                vhHeader.title.setText(context.getString(R.string.search_results_count, mItems.size()));
                vhHeader.action.setVisibility(View.INVISIBLE);
            }
            return;
        }

        // CachedViewHolder extends ViewHolder, so this branch handles both row kinds, and the
        // inner check picks which list to index.
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            CardDisplayInterface item;

            if (holder instanceof CachedViewHolder) {
                item = getCachedItem(adapterPosition);
            } else {
                item = getItem(adapterPosition);
            }


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();

                    item.handleCardClicked(context);

                    // Only search-result rows are added to the recent store. Adding one grows the
                    // recent section and moves every later row, so the data is refreshed in full.
                    if(!(holder instanceof CachedViewHolder)){
                        CachedDiscoverManager.getInstance(context).add(new CachedDiscover(item));
                        setCachedItems(CachedDiscoverManager.getInstance(context).getItems());
                        notifyDataSetChanged();
                    }

                    // The listener is told after the card has handled the click and any caching is
                    // done.
                    if (mListener != null) mListener.onClick(item);
                }
            });

            viewHolder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount %d", mCachedItems.size() + mItems.size() + headerIndexes.size());
        // With 2 recent items and 3 results this is 2 + 3 + 2 headers = 7. With both lists empty
        // it is 0.
        return mCachedItems.size() + mItems.size() + headerIndexes.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the recent header only while recent items exist; otherwise the header
        // there belongs to the results.
        if (headerIndexes.contains(position)) {
            if (mCachedItems.size() > 0 && position == 0) return TYPE_CACHED_HEADER;
            else return TYPE_HEADER;
        }

        // Recent rows occupy positions 1 through the recent count, right after their header.
        if (mCachedItems.size() > 0 && position < mCachedItems.size() + 1) {
            return TYPE_CACHED_ITEM;
        }

        return TYPE_ITEM;
    }

    /**
     * With 2 recent items, position 4 gives 4 - 2 - 2 = index 0 of the results. With no recent
     * items, position 1 gives index 0.
     */
    private CardDisplayInterface getItem(int position) {

        if (mCachedItems.size() > 0) {
            // position - cached items - cached header - items header
            return mItems.get(position - mCachedItems.size() - 2);
        }
        // position - items header
        return mItems.get(position - 1);
    }

    /**
     * Valid for positions 1 through the recent count; position 1 gives index 0.
     */
    private CardDisplayInterface getCachedItem(int position) {
        // position - cached header
        return mCachedItems.get(position - 1);
    }


    /**
     * Header positions are computed immediately, so both lists must already be non-null.
     */
    public SearchResultAdapter(List<CardDisplayInterface> items, List<CardDisplayInterface> cachedItems) {
        mItems = items;
        mCachedItems = cachedItems;
        refreshHeaderIndexes();
    }

    public void setClearRecentListener(ClearRecentListener clearRecentListener) {
        this.clearRecentListener = clearRecentListener;
    }

    /**
     * Recomputes the headers but does not notify. The click handlers in this class call
     * notifyDataSetChanged right after it.
     */
    public void setCachedItems(List<? extends CardDisplayInterface> cachedItems) {
        this.mCachedItems = cachedItems;
        refreshHeaderIndexes();
    }

    /**
     * Like setCachedItems, this leaves notifying the RecyclerView to the caller.
     */
    public void setItems(List<? extends CardDisplayInterface> items) {
        this.mItems = items;
        refreshHeaderIndexes();
    }

    /**
     * THIS METHOD SETS THE CLICK LISTENER
     *
     * @param listener
     */

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    /**
     * With 2 recent items and 3 results this gives [0, 3]. With only results it gives [0], and
     * with only recent items it also gives [0]. An empty list is omitted from the layout along
     * with its header.
     */
    private void refreshHeaderIndexes() {
        headerIndexes.clear();
        int start = 0;
        if (mCachedItems.size() > 0) {
            headerIndexes.add(start);
            start = mCachedItems.size() + 1;
        }
        if (mItems.size() > 0) {
            headerIndexes.add(start);
        }
        Timber.d("refreshHeaderIndexes %s", headerIndexes);
    }

    /**
     * VIEW HOLDERS
     */

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_search_result_list_item_thumbnail);
            this.title = (TextView) itemView.findViewById(R.id.tv_search_result_list_item_title);
            this.subtitle = (TextView) itemView.findViewById(R.id.tv_search_result_list_item_subtitle);
            this.freeLabel = (TextView) itemView.findViewById(R.id.tv_search_result_list_item_free_label);
            this.premiumIcon = (ImageView) itemView.findViewById(R.id.iv_search_result_list_item_premium_icon);

        }

        /**
         * Fills the row from the card data and falls back to the bundled logo when the image URL
         * is null or empty.
         */
        public void bind(CardDisplayInterface cdi) {
            this.title.setText(cdi.getCardTitle());
            this.subtitle.setText(cdi.getAlgoliaSubtitle(itemView.getContext()));

            String imageUrl = cdi.getCardImageUrl();
            if (imageUrl == null || imageUrl.isEmpty()) {
                Timber.w("Image URL is null or empty for item: %s", cdi.getCardTitle());
                thumbnail.setImageResource(R.drawable.img_logo_medium);
            } else {
                Picasso.get().load(imageUrl).into(this.thumbnail);
            }

            // The helper gets the lock state, and then the free label is set directly: visible
            // when the item is unlocked, invisible when it is locked.
            GeneralUtil.handleFreeAndPremiumVisibility(freeLabel, premiumIcon, cdi.isLocked());
            this.freeLabel.setVisibility(!cdi.isLocked() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Adds nothing to ViewHolder; its type alone marks a row as a recent item.
     */
    static class CachedViewHolder extends ViewHolder {
        public CachedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by both header kinds; action is the clear control and is shown only on the recent
     * header.
     */
    static class VHHeader extends RecyclerView.ViewHolder {
        TextView title;
        TextView action;

        public VHHeader(View itemView) {
            super(itemView);

            this.title = (TextView) itemView.findViewById(R.id.tv_search_results_count);
            this.action = (TextView) itemView.findViewById(R.id.tv_search_results_action);
        }

    }

    /**
     * INTERFACE FOR HANDLING CLICK
     */
    public interface OnClickItemListener {
        public void onClick(CardDisplayInterface mindMealTraining);
    }

    /**
     * Called after the recent list has been cleared from the header action.
     */
    public interface ClearRecentListener{
        void clear();
    }

}
