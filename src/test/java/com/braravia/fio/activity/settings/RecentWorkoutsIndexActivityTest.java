/*
 * Checks that the recent workouts list shows one row for each workout the signed-in user has
 * finished. ProfileSeeds records the workouts before the screen starts, and the test waits for the
 * RecyclerView to fill.
 */
package com.braravia.fio.activity.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.ProfileSeeds;
import com.braravia.fio.fragment.TabSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentWorkoutsIndexActivityTest {

    @Test
    public void theFinishedWorkoutsAreListed() {
        Activity home = TabSteps.signIn("recent");
        // Two finished workouts are recorded, so the list is expected to hold exactly 2 items.
        ProfileSeeds.finishedWorkout(2);
        ProfileSeeds.finishedWorkout(3);

        // Nothing in the app opens this screen: the host starts it.
        Activity recent = AppHost.start(new Intent(home, RecentWorkoutsIndexActivity.class));

        RecyclerView items = recent.findViewById(R.id.rv_base_index);
        // The rows arrive after loading, so the test waits for 2 of them before counting the
        // adapter's items.
        TabSteps.waitForRows(items, 2);
        assertEquals(2, items.getAdapter().getItemCount());
    }
}
