/*
 * A pager adapter that turns a list of announcements into swipeable cards, each showing a title,
 * HTML content and a banner image loaded by Picasso. A card is inflated and attached when the
 * pager asks for its position and removed when the pager destroys it. The card view itself serves
 * as the page key.
 */
package com.braravia.fio.custom.announcement;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Announcement;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementPagerAdapter extends PagerAdapter {

    private List<Announcement> mAnnouncements = new ArrayList<>();

    public void setAnnouncements(List<Announcement> announcements) {
        // Only the list reference is replaced, so the pager sees the new count only after
        // notifyDataSetChanged; a null list would make getCount throw.
        mAnnouncements = announcements;
    }

    @Override
    public int getCount() {
        return mAnnouncements.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View card = LayoutInflater.from(container.getContext()).inflate(R.layout.content_announcement_card, container, false);
        // A PagerAdapter must attach its own page views, so the card is added to the container
        // before it is returned.
        container.addView(card);
        Announcement announcement = mAnnouncements.get(position);

        // Bind views
        bind(announcement, card);

        return card;
    }

    private void bind(Announcement announcement, View card) {
        TextView title = card.findViewById(R.id.tv_popup_title);
        title.setText(announcement.getTitle());

        TextView content = card.findViewById(R.id.tv_popup_content);
        // Compact mode parses the content as HTML and separates block elements with single line
        // breaks.
        content.setText(Html.fromHtml(announcement.getContentHtml(), Html.FROM_HTML_MODE_COMPACT));

        ImageView banner = card.findViewById(R.id.iv_popup_banner);
        Picasso.get().load(announcement.getImageUrl()).into(banner); // Load the image
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the card view returned by instantiateItem, so comparing identity is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
