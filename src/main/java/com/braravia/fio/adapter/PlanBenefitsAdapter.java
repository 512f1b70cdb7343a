/*
 * Feeds a list-style view with plan benefit rows, reusing a recycled row view when one is passed
 * in. Each row gets a background image, a title, a description and a lock state taken from one
 * PlanBenefit. getItem and getItemId return fixed values, so only getCount and getView carry data.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.model.PlanBenefit;

import java.util.List;

public class PlanBenefitsAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PlanBenefit> mPlanBenefits;

    public PlanBenefitsAdapter(Context context, List<PlanBenefit> planBenefits) {
        this.mContext = context;
        this.mPlanBenefits = planBenefits;
    }

    @Override
    public int getCount() {
        return this.mPlanBenefits.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final PlanBenefit item = this.mPlanBenefits.get(position);
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            // Inflated with no parent, so the row uses the layout's own root without parent layout
            // parameters.
            view = inflater.inflate(R.layout.content_plan_benefit, null);
        }

        // Views are looked up on every call because the row may be recycled and no holder is
        // cached.
        ImageView imgVw = (ImageView) view.findViewById(R.id.plan_benefit_bg_image);
        imgVw.setImageResource(item.getBackgroundImageId());

        ImageView imgVwLock = (ImageView) view.findViewById(R.id.plan_benefit_lock_icon);

        // Both branches set the enabled state and the lock icon, so a recycled row never keeps the
        // previous benefit's lock state. INVISIBLE keeps the icon's space in unlocked rows.
        if (item.isLocked()) {
            imgVw.setEnabled(false);
            imgVwLock.setVisibility(View.VISIBLE);
        }
        else {
            imgVw.setEnabled(true);
            imgVwLock.setVisibility(View.INVISIBLE);
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.plan_benefit_title);
        tvTitle.setText(item.getTitle());

        TextView tvDesc = (TextView) view.findViewById(R.id.plan_benefit_description);
        tvDesc.setText(item.getDescription());

        return view;
    }
}
