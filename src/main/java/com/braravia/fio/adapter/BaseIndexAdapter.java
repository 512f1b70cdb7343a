/*
 * Shows a list of card items as simple rows, each with a title, an optional subtitle, a 48 by 48
 * thumbnail and a free or premium marker. onCreateViewHolder inflates one row binding,
 * onBindViewHolder attaches a click handler and hands the item to ViewHolder.bind, and a click is
 * forwarded to the item's own handleCardClicked. Row identity comes from each item's getId through
 * stable IDs, so those IDs should be unique within the list. The list is held by reference and can
 * be swapped through setItems.
 */
package com.braravia.fio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.databinding.ContentBasicListItemBinding;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.GeneralUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BaseIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FilteredSearchAdapter";

    /**
     * Read by binding, click handling, counting and ID lookup alike; a null list would fail as
     * soon as getItemCount calls size.
     */
    private List<? extends CardDisplayInterface> mItems;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentBasicListItemBinding binding = ContentBasicListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so a row
                // that has moved since binding still opens the item now shown there.
                CardDisplayInterface cdi = mItems.get(viewHolder.getAdapterPosition());
                cdi.handleCardClicked(view.getContext());
            }
        });

        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public BaseIndexAdapter(List<? extends CardDisplayInterface> items) {
        this.mItems = items;
        // Called in the constructor, before any observer is attached, because RecyclerView refuses
        // this change once the adapter has observers; it lets the list match rows by getItemId
        // across updates.
        setHasStableIds(true);
    }

    public void setItems(List<? extends CardDisplayInterface> items) {
        // Only swaps the reference; nothing here notifies RecyclerView, so the caller has to
        // signal the change for rows to refresh.
        this.mItems = items;
    }

    public List<? extends CardDisplayInterface> getItems() {
        return mItems;
    }

    @Override
    public long getItemId(int position) {
        // With stable IDs on, two items that return the same ID are treated as the same row.
        return mItems.get(position).getId();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ContentBasicListItemBinding binding;

        ViewHolder(ContentBasicListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CardDisplayInterface cdi) {

            binding.tvBasicListItemTitle.setText(cdi.getCardTitle());

            // The subtitle needs a Context, which is taken from the subtitle view itself. Both
            // branches set visibility explicitly because a recycled row may still carry the state
            // left by the previous item; GONE also frees the space.
            String subtitle = cdi.getCardSubtitle(binding.tvBasicListItemSubtitle.getContext());
            if (TextUtils.isEmpty(subtitle)) {
                binding.tvBasicListItemSubtitle.setVisibility(View.GONE);
            }
            else {
                binding.tvBasicListItemSubtitle.setVisibility(View.VISIBLE);
                binding.tvBasicListItemSubtitle.setText(subtitle);
            }

            // With no image URL any pending load is cancelled and the image view is cleared, so a
            // recycled row does not keep the previous item's picture.
            if (!TextUtils.isEmpty(cdi.getCardImageUrl())) {
                CloudinaryUrlTransformation urlTransform = new CloudinaryUrlTransformation(binding.tvBasicListItemTitle.getContext(), cdi.getCardImageUrl());
                // Asks for a 48 by 48 version of the image, matching the thumbnail slot.
                String url = urlTransform.width(48).height(48).get();
                Picasso.get().load(url).into(binding.ivBasicListItemImage);
            }
            else {
                Picasso.get().cancelRequest(binding.ivBasicListItemImage);
                binding.ivBasicListItemImage.setImageDrawable(null);
            }

            // The free label and premium icon are shown or hidden by the shared helper according
            // to isLocked.
            GeneralUtil.handleFreeAndPremiumVisibility(binding.tvBasicListItemFreeLabel.getRoot(), binding.ivBasicListItemPremiumIcon, cdi.isLocked());
        }

    }

}
