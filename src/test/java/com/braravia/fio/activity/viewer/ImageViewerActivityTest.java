package com.braravia.fio.activity.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
    public void aProgressPictureOpensInTheViewerAmongTheOthers() {
        Activity home = TabSteps.signIn("viewer");
        ProfileSeeds.progressWithPicture(70);
        ProfileSeeds.progressWithPicture(69);
        ProfileSeeds.progressWithPicture(68);
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        RecyclerView pictures = profile.getView().findViewById(R.id.rv_profile_avatars);
        TabSteps.waitForRows(pictures, 3);

        TabSteps.tapRow(pictures, 0);

        Activity viewer = AppHost.follow(home);
        assertTrue(viewer instanceof ImageViewerActivity);
        ViewPager2 pages = viewer.findViewById(R.id.vp_images);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(2, pages.getCurrentItem());
        TextView title = viewer.findViewById(R.id.tv_image_viewer_overlay_title);
        assertTrue(title.getText().length() > 0);

        viewer.findViewById(R.id.b_image_viwer_overlay_close_button).performClick();
        assertTrue(viewer.isFinishing());
    }
}
