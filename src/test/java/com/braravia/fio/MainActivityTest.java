/*
 * Drives the home screen's bottom navigation under Robolectric. After a sign-in, the test taps
 * each tab in turn and checks which fragment is visible in the content container. The helper shown
 * collects every fragment in that container that is not hidden and requires exactly one. Coming
 * back to Home must therefore bring back the same MainFragment instance, not a new one.
 */
package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braravia.fio.fragment.DiscoverFragment;
import com.braravia.fio.fragment.MainFragment;
import com.braravia.fio.fragment.MindFragment;
import com.braravia.fio.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theBottomNavigationShowsEachTabAndKeepsTheOthers() {
        FragmentActivity main = (FragmentActivity) AppHost.signIn(AppHost.newEmail("tabs"), "secret123");
        Fragment home = shown(main);
        assertTrue(home instanceof MainFragment);

        main.findViewById(R.id.navigation_discover).performClick();
        assertTrue(shown(main) instanceof DiscoverFragment);
        main.findViewById(R.id.navigation_mind).performClick();
        assertTrue(shown(main) instanceof MindFragment);
        main.findViewById(R.id.navigation_profile).performClick();
        assertTrue(shown(main) instanceof ProfileFragment);
        main.findViewById(R.id.navigation_home).performClick();

        // This checks identity, not type: a fresh MainFragment would fail here even though every
        // instanceof check above passes.
        assertSame(home, shown(main));
    }

    /** The one tab fragment that shows; the others are hidden, not removed. */
    private static Fragment shown(FragmentActivity main) {
        // The condition is always true; the call only lets pending main-thread work run, so
        // fragment transactions queued by the last click are carried out before the manager is
        // read.
        AppHost.waitFor(() -> true);
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the tab container count, so fragments of this manager in
            // other containers are ignored.
            if (!fragment.isHidden() && fragment.getId() == R.id.content_main_layout) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertFalse(shown.get(0).isHidden());
        return shown.get(0);
    }
}
