/*
 * Follows a free reflection from the Mind tab to its screen under Robolectric and checks that the
 * ambient-sound list drives the ambient player of the music service. The service is created for
 * binding before the screen is followed, and the test reads the player from that instance. A
 * default sound, a tapped sound and a volume change can therefore all be checked on the same
 * player.
 */
package com.braravia.fio.activity.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.MindFragmentTest;
import com.braravia.fio.fragment.TabSteps;
import com.braravia.fio.service.MusicPlayerService;
import com.braravia.fio.service.ServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionActivityTest {

    @Test
    public void aReflectionPlaysTheAmbientSoundsTheUserPicks() {
        Activity home = TabSteps.signIn("reflection");
        // Row 2 is the third section, which MindFragmentTest expects to be titled Reflection.
        RecyclerView reflections = TabSteps.row(MindFragmentTest.openMind(home), 2)
                .findViewById(R.id.scrollable_cards_container_recycler);
        TabSteps.tapRow(reflections, MindFragmentTest.firstCard(reflections, true));
        MusicPlayerService service = ServiceHost.createForBinding(MusicPlayerService.class);
        Activity reflection = AppHost.follow(home);

        RecyclerView sounds = reflection.findViewById(R.id.rv_ambient_sound);
        TabSteps.waitForRows(sounds, 6);
        assertEquals("Rain", ((TextView) TabSteps.row(sounds, 0).findViewById(R.id.tv_ambient_sound_selector_widget_label)).getText().toString());
        ExoPlayer ambient = service.getAmbientPlayer();
        // The item is set asynchronously, so the test waits before reading its URI; Rain plays
        // with no tap at all.
        AppHost.waitFor(() -> ambient.getCurrentMediaItem() != null);
        assertTrue(ambient.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("raw/Rain.mp3"));

        TabSteps.tapRow(sounds, 1);
        AppHost.waitFor(() -> ambient.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("raw/Stream.mp3"));
        assertTrue(ambient.getPlayWhenReady());

        ((SeekBar) reflection.findViewById(R.id.sb_music_player_ambient_volume_control)).setProgress(20);
        // SeekBar progress 20 is expected to give volume 0.2, with a tolerance for float rounding.
        AppHost.waitFor(() -> Math.abs(ambient.getVolume() - 0.2f) < 0.001f);
        assertEquals(Looper.getMainLooper().getThread(),
                MindFragmentTest.controlsHideOn(reflection, R.id.iv_reflection, R.id.fragment_reflection_control));
    }
}
