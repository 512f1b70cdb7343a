/*
 * Tests the Mind tab and provides helpers that the Mind activity tests reuse. openMind opens the
 * tab and waits until its four section rows are laid out. firstCard scans a card strip for the
 * first free or locked card by its free label. controlsHideOn plants a temporary Timber tree to
 * learn which thread hid a screen's controls after an image tap. The tests check the section
 * titles and paging of a see-all page, that a free Read item opens its article, and that a locked
 * item shows the premium dialog instead of starting an activity.
 */
package com.braravia.fio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.activity.mind.ArticleDetailActivity;
import com.braravia.fio.activity.mind.MindIndexActivity;
import com.braravia.fio.fragment.dialog.LockedPremiumContentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MindFragmentTest {

    @Test
    public void listingShowsItsSectionsAndSeeAllPagesThroughASection() {
        Activity home = TabSteps.signIn("mind");
        RecyclerView sections = openMind(home);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View section = TabSteps.row(sections, i);
            titles.add(((TextView) section.findViewById(R.id.scrollable_cards_container_title)).getText().toString());
            RecyclerView cards = section.findViewById(R.id.scrollable_cards_container_recycler);
            // Each section strip holds five cards.
            assertEquals(5, cards.getAdapter().getItemCount());
        }
        assertEquals(List.of("Watch", "Wallpaper", "Reflection", "Read"), titles);

        // Row 1 is the Wallpaper section, so its see-all page must be titled Wallpaper.
        TabSteps.row(sections, 1).findViewById(R.id.b_scrollable_cards_container_sub_action).performClick();
        Activity index = AppHost.follow(home);
        assertTrue(index instanceof MindIndexActivity);
        RecyclerView items = index.findViewById(R.id.rv_base_index);
        // The first page gives ten rows.
        TabSteps.waitForRows(items, 10);
        assertEquals("Wallpaper", ((TextView) index.findViewById(R.id.tv_main_toolbar_title)).getText().toString());

        // Scrolling to the end of the first page asks for the next one.
        TabSteps.row(items, 9);
        items.scrollBy(0, 10000);
        AppHost.waitFor(() -> items.getAdapter().getItemCount() > 10);
        // Requests are logged as strings; the count of two for this path covers the load before
        // the scroll and the one the scroll triggered.
        assertEquals(2, AppHost.backend().requests().stream().filter("GET v2 mind-listing/2"::equals).count());
    }

    @Test
    public void aFreeReadItemOpensItsArticle() {
        Activity home = TabSteps.signIn("mindread");
        openMind(home);

        ContentSteps.tap(home, "Stretching myths");

        Activity article = AppHost.follow(home);
        assertTrue(article instanceof ArticleDetailActivity);
        String content = ((TextView) article.findViewById(R.id.tv_article_detail_content)).getText().toString();
        assertTrue(content, content.startsWith("Stretching myths") && content.contains("A short read from the Fio coaches."));
    }

    @Test
    public void aLockedItemOpensThePremiumDialogForAFreeUser() {
        Activity home = TabSteps.signIn("mindlocked");
        openMind(home);

        ContentSteps.tap(home, "Staying hydrated");

        AppHost.waitFor(() -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(LockedPremiumContentDialog.TAG) != null);
        // No activity may start; the dialog is the only response to the tap.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** The Mind tab's list of sections, laid out without any scrolling once the listing has come. */
    public static RecyclerView openMind(Activity home) {
        MindFragment mind = TabSteps.openTab(home, R.id.navigation_mind, MindFragment.class);
        RecyclerView sections = mind.getView().findViewById(R.id.rv_fragment_mind);
        // Four is the section count the listing test reads; fewer would leave rows 0 to 3 out of
        // reach.
        AppHost.waitFor(() -> sections.getAdapter().getItemCount() >= 4);
        // The listing, as it comes, has the list lay out its rows.
        assertTrue(sections.isLayoutRequested() || sections.getChildCount() > 0);
        TabSteps.waitForRows(sections, 4);
        return sections;
    }

    /** The position of the first card of a strip that is free (its "free" label shows) or locked. */
    public static int firstCard(RecyclerView cards, boolean free) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View label = TabSteps.row(cards, i).findViewById(R.id.tv_content_card_tall_free_label);
            // Comparing visibility to the flag picks a visible label when free is true and any
            // other visibility when it is false.
            if ((label.getVisibility() == View.VISIBLE) == free) {
                return i;
            }
        }
        // Reaching the end without a match fails the calling test with an assertion error.
        throw new AssertionError("no " + (free ? "free" : "locked") + " card");
    }

    /**
     * Taps a wallpaper's or reflection's image, which shows its controls, and waits for them to hide themselves;
     * the thread the hide ran on.
     */
    public static Thread controlsHideOn(Activity screen, int image, int controls) {
        AtomicReference<Thread> hiddenOn = new AtomicReference<>();
        // The tree records the thread on which "showControls false" is logged and ignores every
        // other message.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (message.equals("showControls false")) {
                    hiddenOn.set(Thread.currentThread());
                }
            }
        };
        Timber.plant(tree);
        try {
            screen.findViewById(image).performClick();
            Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(controls);
            // The wait needs both the log and the hidden fragment, so a log without the hide, or
            // the reverse, keeps it waiting.
            AppHost.waitFor(() -> hiddenOn.get() != null && fragment.isHidden());
        } finally {
            // Uprooting in finally keeps the tree from catching logs in later tests, even when the
            // wait fails.
            Timber.uproot(tree);
        }
        return hiddenOn.get();
    }
}
