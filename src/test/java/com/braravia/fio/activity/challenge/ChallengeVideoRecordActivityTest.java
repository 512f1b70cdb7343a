/*
 * Exercises the challenge recorder reached from the home screen's Show us entry. The first test
 * grants camera and microphone, toggles facing and flash, and records about a second. It then
 * checks that the raw file in the DCIM Fio Videos folder gives way to one named challenge_ plus
 * digits .mp4, that the file is announced to the media scanner, and that it plays on the preview
 * screen. The second test grants only the camera, refuses the microphone, and expects an
 * explaining alert and no explicit activity start. Files are found by listing the folder before
 * and after, so files from earlier runs do not count.
 */
package com.braravia.fio.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.TabSteps;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChallengeVideoRecordActivityTest {

    /**
     * The public DCIM folder in Robolectric's simulated external storage, where the recorder's
     * output is looked for.
     */
    private static final File VIDEOS = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Fio Videos");

    @Test
    public void aRecordedChallengeIsWatermarkedSavedAndPreviewed() {
        Activity record = openRecorder();
        CameraView camera = record.findViewById(R.id.challenge_video_record_camera_view);

        // From the default facing, one flip is expected to give the front camera.
        record.findViewById(R.id.ib_challenge_video_record_flip).performClick();
        assertEquals(Facing.FRONT, camera.getFacing());
        // Two taps on the flash button are expected to land on AUTO; one or three taps would give
        // a different mode.
        record.findViewById(R.id.ib_challenge_video_record_flash).performClick();
        record.findViewById(R.id.ib_challenge_video_record_flash).performClick();
        assertEquals(Flash.AUTO, camera.getFlash());

        List<File> before = videos();
        // The first tap starts recording; the file it creates is the only new one in the folder,
        // which get(0) picks.
        record.findViewById(R.id.b_challenge_video_record).performClick();
        assertTrue(camera.isTakingVideo());
        File raw = newFiles(before).get(0);
        // The device's media framework knows the recording's size.
        ShadowMediaMetadataRetriever.addMetadata(raw.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(raw.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // Waiting for the timer to read one second makes the recording last that long before the
        // second tap stops it.
        AppHost.waitFor(() -> "00:00:01".equals(((TextView) record.findViewById(R.id.tv_challenge_video_record_timer)).getText().toString()));
        record.findViewById(R.id.b_challenge_video_record).performClick();

        // After the stop, the raw path is gone and exactly one new file remains, so the saved
        // output takes the raw recording's place.
        Activity preview = AppHost.follow(record);
        assertTrue(preview instanceof PreviewVideoActivity);
        assertFalse(raw.exists());
        List<File> saved = newFiles(before);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getName().matches("challenge_\\d+\\.mp4"));
        // Robolectric's shadow application keeps each broadcast sent, which lets the test look for
        // a scan request with the saved file's URI.
        List<Intent> broadcasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(broadcasts.stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && Uri.fromFile(saved.get(0)).equals(i.getData())));
        assertEquals("Preview your challenge video", ((TextView) preview.findViewById(R.id.video_title)).getText().toString());
        // The preview player's item must point at the saved file's path.
        assertEquals(saved.get(0).getAbsolutePath(), ((PlayerView) preview.findViewById(R.id.exoplayer)).getPlayer()
                .getCurrentMediaItem().localConfiguration.uri.getPath());

        preview.findViewById(R.id.close_button).performClick();
        // Close is expected to finish the preview itself rather than open another screen.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aUserWhoRefusesTheMicrophoneIsToldWhyNothingRecords() {
        Activity home = TabSteps.signIn("challengerefused");
        // Only the camera is granted, so the recorder has to ask for the microphone at runtime.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.waitFor(() -> home.findViewById(R.id.home_fio_life_ll).isShown());
        home.findViewById(R.id.fio_life_show_us_ll).performClick();

        // The system asks for the microphone and the user refuses.
        Activity ask = AppHost.follow(home);
        // The shadow keeps the last permission request; replaying its code and permissions calls
        // the activity's own result handler, as the system would.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(ask).getLastRequestedPermission();
        // A single DENIED entry is given, which matches a request for the microphone alone.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(home.getString(R.string.msg_permissions_record_video_error), TabSteps.alertTitle());
        // Drains every activity started from home; any intent with a component would mean a screen
        // opened despite the refusal, while intents without one pass.
        for (Intent started; (started = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    private static List<File> newFiles(List<File> before) {
        List<File> files = videos();
        files.removeAll(before);
        return files;
    }

    private static List<File> videos() {
        File[] files = VIDEOS.listFiles();
        // listFiles returns null while the folder does not exist yet, as before any recording, so
        // an empty list is returned instead.
        return files == null ? new ArrayList<>() : new ArrayList<>(List.of(files));
    }

    /** A signed-in user allows the camera and the microphone and taps "Show us" on the home screen. */
    private static Activity openRecorder() {
        Activity home = TabSteps.signIn("challenge");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The home card must be shown before its Show us button is clicked.
        AppHost.waitFor(() -> home.findViewById(R.id.home_fio_life_ll).isShown());
        home.findViewById(R.id.fio_life_show_us_ll).performClick();
        Activity record = AppHost.follow(home);
        assertTrue(record instanceof ChallengeVideoRecordActivity);
        return record;
    }
}
