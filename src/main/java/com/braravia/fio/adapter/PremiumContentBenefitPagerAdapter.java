/*
 * Supplies pages of premium content benefits to a ViewPager, one page per list entry, each with an
 * icon, a title and a description. instantiateItem inflates a page, adds it to the container and
 * returns the view itself as the page key. isViewFromObject then matches by identity, and
 * destroyItem removes that same view. The three methods must keep this pairing of view and key.
 */
package com.braravia.fio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.braravia.fio.R;
import com.braravia.fio.model.PremiumContentBenefit;

import java.util.List;

public class PremiumContentBenefitPagerAdapter extends PagerAdapter {

    List<PremiumContentBenefit> benefits;
    public PremiumContentBenefitPagerAdapter(List<PremiumContentBenefit> benefits) {
        this.benefits = benefits;
    }

    @Override
    public int getCount() {
        return this.benefits.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The container is passed only for layout parameters; attachToRoot is false because the
        // page is added by hand just after.
        View slideView = inflater.inflate(R.layout.adapter_item_premium_content_benefit, container, false);
        // The pager expects the page to be in the container before instantiateItem returns.
        container.addView(slideView);

        PremiumContentBenefit benefit = this.benefits.get(position);

        ImageView imgIcon = (ImageView) slideView.findViewById(R.id.iv_premium_content_benefit_icon);
        TextView tvTitle = (TextView) slideView.findViewById(R.id.tv_premium_content_benefit_title);
        TextView tvDesc = (TextView) slideView.findViewById(R.id.tv_premium_content_benefit_description);

        imgIcon.setImageResource(benefit.getIconRes());
        tvTitle.setText(benefit.getTitle());
        tvDesc.setText(benefit.getDescription());

        // The returned view is the key the pager later gives to isViewFromObject and destroyItem.
        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
