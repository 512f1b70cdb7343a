/*
 * Opens the full All programs listing from the Discover tab, scrolls it to load further pages, and
 * checks the item count, how often the listing is fetched, and that a row opens its program's
 * page.
 */
package com.braravia.fio.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.fragment.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Discover program listing in full ("See all"): its programs page by page, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ProgramIndexActivityTest {

    @Test
    public void aListingsProgramsPageByPage() {
        Activity home = ContentSteps.signIn("programs");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        View listing = ContentSteps.find(home, "All programs");
        // The See all button shares a parent with the listing's title, so it is found from the
        // title's parent.
        ContentSteps.tap(((View) listing.getParent()).findViewById(R.id.b_program_listing_sub_action));
        Activity programs = AppHost.follow(home);
        RecyclerView list = programs.findViewById(R.id.rv_base_index);

        ContentSteps.find(programs, "21-Day Kickstart");
        assertTrue(ContentSteps.shows(programs, "All programs"));
        // Each scroll to the end can ask for the next page. Three scrolls leave room for every
        // page to arrive.
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        // Two fetches of the listing carry all twelve programs, and scrolling at the end of the
        // last page asks for no more.
        assertEquals(2, ContentSteps.requests("GET v1.1 program-listing/2"));
        ContentSteps.tap(programs, "Athlete Conditioning");
        Activity detail = AppHost.follow(programs);
        assertEquals(ProgramDetailActivity.class, detail.getClass());
        ContentSteps.find(detail, "Athlete Conditioning");
    }
}
