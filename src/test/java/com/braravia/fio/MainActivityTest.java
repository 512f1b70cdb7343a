package com.braravia.fio;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void explore() {
        Activity main = AppHost.signIn(AppHost.newEmail("tabs"), "secret123");
        AppHost.waitFor(() -> true);
        System.out.println("HOME\n" + AppHost.describe(main));
        for (int id : new int[] {R.id.navigation_discover, R.id.navigation_mind, R.id.navigation_profile}) {
            main.findViewById(id).performClick();
            long end = System.currentTimeMillis() + 3000;
            AppHost.waitFor(() -> System.currentTimeMillis() > end);
            System.out.println("TAB\n" + AppHost.describe(main));
        }
    }
}
