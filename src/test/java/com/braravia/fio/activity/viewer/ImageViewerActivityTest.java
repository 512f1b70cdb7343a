/*
 * Opens the image viewer from a progress picture on the profile tab, checks the page shown, swipes
 * to the next one, and closes the viewer. Each picture is identified by the URL the seed returns,
 * and shownPicture reads it back from the viewer's launch intent at the pager's current index.
 * shownPicture waits for the page to fill the pager, so a page still mid-swipe is never read.
 */
package com.braravia.fio.activity.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.ProfileFragment;
import com.braravia.fio.fragment.ProfileSeeds;
import com.braravia.fio.fragment.TabSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void aTappedProgressPictureShowsInTheViewerAndSwipingShowsTheNext() {
        Activity home = TabSteps.signIn("viewer");
        // Each seed records a progress entry with a weight and a picture, and returns that
        // picture's URL.
        ProfileSeeds.progressWithPicture(91);
        ProfileSeeds.progressWithPicture(89.5);
        String second = ProfileSeeds.progressWithPicture(88);
        String newest = ProfileSeeds.progressWithPicture(86.5);
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        RecyclerView pictures = profile.getView().findViewById(R.id.rv_profile_avatars);
        // All 4 rows must be bound before one can be tapped.
        TabSteps.waitForRows(pictures, 4);

        // The newest first: the second row is the 88 kg picture.
        TabSteps.tapRow(pictures, 1);

        // Tapping a row starts ImageViewerActivity from the home activity.
        Activity viewer = AppHost.follow(home);
        assertTrue(viewer instanceof ImageViewerActivity);
        ViewPager2 pages = viewer.findViewById(R.id.vp_images);
        // The viewer pages through all 4 pictures, not just the tapped one.
        assertEquals(4, pages.getAdapter().getItemCount());
        assertEquals(second, shownPicture(viewer, pages));
        TextView title = viewer.findViewById(R.id.tv_image_viewer_overlay_title);
        assertTrue(title.getText().length() > 0);

        pages.beginFakeDrag();
        // Dragging left by 60% of the width passes the halfway point, so the pager settles on the
        // adjacent page.
        pages.fakeDragBy(-pages.getWidth() * 0.6f);
        pages.endFakeDrag();
        // The current item is read only once scrolling has stopped.
        AppHost.waitFor(() -> pages.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        assertEquals(newest, shownPicture(viewer, pages));

        viewer.findViewById(R.id.b_image_viwer_overlay_close_button).performClick();
        // The overlay close button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    /** The picture of the page that fills the pager once its frames are laid out and drawn. */
    private static String shownPicture(Activity viewer, ViewPager2 pages) {
        // The pager's first child is the RecyclerView that holds its pages.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        AppHost.waitFor(() -> {
            RecyclerView.ViewHolder page = list.findViewHolderForAdapterPosition(pages.getCurrentItem());
            // The page must exist, start at x = 0 and match the pager's size, which shows that
            // layout and the swipe have finished.
            return page != null && page.itemView.getLeft() == 0 && page.itemView.getWidth() == pages.getWidth()
                    && page.itemView.getHeight() == pages.getHeight();
        });
        View photo = list.findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView.findViewById(R.id.photo_view);
        assertTrue(photo.isShown());
        // The current index is mapped to the URL list that the viewer was started with.
        return viewer.getIntent().getStringArrayListExtra(ImageViewerActivity.EXTRA_IMAGE_URLS).get(pages.getCurrentItem());
    }
}
