/*
 * Builds ViewPager pages, one for each testimony, showing a photo, the description, the reviewer's
 * name and the country. instantiateItem inflates a page, adds it to the container and returns that
 * same view as the page's key. isViewFromObject matches by identity, and destroyItem removes that
 * view again. A null text or URL field is shown as an empty string.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.braravia.fio.R;
import com.braravia.fio.model.FioLifeTestimony;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FioLifeTestimonyAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<FioLifeTestimony> itemList;

    public FioLifeTestimonyAdapter(Context context, ArrayList<FioLifeTestimony> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.list_item_fio_list_testimony, container, false);
        // The pager does not attach pages itself, so the inflated page must be added to the
        // container here before it is returned.
        container.addView(layout);

        FioLifeTestimony fioLifeTestimony = itemList.get(position);
        ImageView image = layout.findViewById(R.id.fio_life_testimony_item_img);
        TextView description = layout.findViewById(R.id.fio_life_testimony_desc_tv);
        TextView reviewer = layout.findViewById(R.id.fio_life_testimony_name_tv);
        TextView country = layout.findViewById(R.id.fio_life_testimony_country_tv);

        // Each null field is replaced by an empty string, so setText and Glide never receive null.
        String urlText = fioLifeTestimony.getImageUrl() == null ? "" : fioLifeTestimony.getImageUrl();
        String descriptionText = fioLifeTestimony.getDescription() == null ? "" : fioLifeTestimony.getDescription();
        String reviewerText = fioLifeTestimony.getReviewer() == null ? "" : fioLifeTestimony.getReviewer();
        String countryText = fioLifeTestimony.getCountry() == null ? "" : fioLifeTestimony.getCountry();

        Glide.with(context).load(urlText).into(image);
        description.setText(descriptionText);
        reviewer.setText(reviewerText);
        country.setText(countryText);

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the layout that instantiateItem returned, so casting it to View is valid.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public void refreshList(ArrayList<FioLifeTestimony> itemList) {
        this.itemList = itemList;
        // getItemPosition returns POSITION_NONE, so pages already built are rebuilt after this call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone on each change, so all live pages are inflated and bound
        // again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because instantiateItem uses the page view itself as the key.
        return view == object;
    }
}
