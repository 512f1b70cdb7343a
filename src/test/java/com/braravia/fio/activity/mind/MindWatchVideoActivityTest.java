/*
 * Opens a card from the first row of the Mind tab's watch row, using helpers from MindFragmentTest
 * and TabSteps. It checks that the video screen shows the card's title and plays an .m3u8 stream
 * from the backend. It also checks that the transcript button opens a MindTranscriptFragment
 * dialog with the same title.
 */
package com.braravia.fio.activity.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.MindFragmentTest;
import com.braravia.fio.fragment.TabSteps;
import com.braravia.fio.fragment.dialog.MindTranscriptFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MindWatchVideoActivityTest {

    @Test
    public void aFreeVideoPlaysItsStreamAndShowsItsTranscript() {
        Activity home = TabSteps.signIn("watch");
        RecyclerView watch = TabSteps.row(MindFragmentTest.openMind(home), 0)
                .findViewById(R.id.scrollable_cards_container_recycler);
        // The test title calls this a free video; the card index returned is used both to read the
        // title and to tap.
        int card = MindFragmentTest.firstCard(watch, true);
        // The title is read from the card itself, so the later checks hold whatever titles the
        // server sends.
        String title = ((TextView) TabSteps.row(watch, card).findViewById(R.id.tv_content_card_tall_title)).getText().toString();

        TabSteps.tapRow(watch, card);
        MindWatchVideoActivity video = (MindWatchVideoActivity) AppHost.follow(home);

        assertEquals(title, ((TextView) video.findViewById(R.id.tv_mind_watch_video_title)).getText().toString());
        String stream = ((PlayerView) video.findViewById(R.id.exoplayer)).getPlayer()
                .getCurrentMediaItem().localConfiguration.uri.toString();
        // The stream is passed as the message, so a failure prints the actual URI.
        assertTrue(stream, stream.startsWith(AppHost.backend().url()) && stream.endsWith(".m3u8"));

        video.findViewById(R.id.ib_transcript).performClick();
        // The dialog is found by its tag once the fragment manager has added it; the test waits
        // for the fragment and then for its view, because getView is null until the dialog's view
        // is created.
        AppHost.waitFor(() -> video.getSupportFragmentManager().findFragmentByTag(MindTranscriptFragment.TAG) != null);
        DialogFragment transcript = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag(MindTranscriptFragment.TAG);
        AppHost.waitFor(() -> transcript.getView() != null);
        assertEquals(title, ((TextView) transcript.getView().findViewById(R.id.tv_mind_transcript_title)).getText().toString());
    }
}
