/*
 * Full-screen image gallery. The intent carries image URLs, their titles and a start page. The
 * URLs feed an ImagePagerAdapter in a ViewPager2, and a page-change callback keeps the overlay
 * title in step with the page in view. Both the overlay's close control and a tap on any image
 * finish the activity.
 */
package com.braravia.fio.activity.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ImageViewerOverlay;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    public static final String EXTRA_TITLES = "extra_titles";
    public static final String EXTRA_START_POSITION = "extra_start_position";

    private ViewPager2 mViewPager;
    private ImageViewerOverlay mOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        mViewPager = (ViewPager2) findViewById(R.id.vp_images);
        mOverlay = (ImageViewerOverlay) findViewById(R.id.image_viewer_overlay);

        Intent intent = getIntent();
        ArrayList<String> urls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
        ArrayList<String> titles = intent.getStringArrayListExtra(EXTRA_TITLES);
        int startPos = intent.getIntExtra(EXTRA_START_POSITION, 0);

        // Missing extras become empty lists, so the adapter and the title lookups below get lists
        // rather than null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(urls);

        mViewPager.setAdapter(adapter);
        // Clamps the start page into the URL range and jumps without animation. With 3 URLs a
        // start of 5 gives page 2, and with no URLs the result is 0.
        mViewPager.setCurrentItem(Math.max(0, Math.min(startPos, Math.max(0, urls.size() - 1))), false);

        // The first title uses the raw start position. If titles is shorter than that, the first
        // title is shown, and with no titles the overlay is blank.
        if (titles.size() > startPos) {
            mOverlay.setTitle(titles.get(startPos));
        } else if (!titles.isEmpty()) {
            mOverlay.setTitle(titles.get(0));
        } else {
            mOverlay.setTitle("");
        }

        // titles was reassigned above, so the inner class captures this final copy.
        final ArrayList<String> finalTitles = titles;
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position >= 0 && position < finalTitles.size()) {
                    mOverlay.setTitle(finalTitles.get(position));
                } else {
                    mOverlay.setTitle("");
                }
            }
        });

        mOverlay.setCloseListener(view -> finish());
        adapter.setOnImageClickListener(() -> finish());
    }
}
