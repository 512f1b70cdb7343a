package com.braravia.fio.activity.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.WorkoutDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * All classes: its entry on the home screen stays hidden, so the host opens it by intent. Pages of ten until a
 * short one; a tap opens a free class and asks a non-premium user to upgrade for a premium one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassIndexActivityTest {

    @Test
    public void everyClassPageByPage() {
        Activity home = ContentSteps.signIn("classes");
        Activity classes = AppHost.start(new Intent(home, ClassIndexActivity.class));
        RecyclerView list = classes.findViewById(R.id.rv_base_index);

        ContentSteps.find(classes, "Morning Yoga Flow");
        // Six scrolls are more than the pages need; the scrolls after the short page must not
        // fetch again.
        for (int i = 0; i < 6; i++) {
            ContentSteps.scrollToEnd(list);
        }
        // 36 rows from 4 requests in pages of ten: 10 + 10 + 10 + 6. The short fourth page ends
        // the paging.
        assertEquals(36, list.getAdapter().getItemCount());
        assertEquals(4, ContentSteps.requests("GET v2 workout"));
        assertTrue(ContentSteps.shows(classes, "Full Body Conditioning"));

        ContentSteps.tap(classes, "HIIT Basics");
        // A premium class only shows the locked dialog to this non-premium user. After Close, a
        // free class opens its page.
        assertTrue(ContentSteps.lockedDialogShows(classes));
        ContentSteps.tapDialog(classes, "Close");
        ContentSteps.tap(classes, "Power Yoga");
        assertEquals(WorkoutDetailActivity.class, AppHost.follow(classes).getClass());
    }
}
