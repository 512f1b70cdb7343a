/*
 * Exercises the update-progress screen reached from the profile tab. Each test signs in, opens the
 * profile, calls open to reach the screen, fills cells with type, and attaches an image with pick,
 * which answers the chooser that the photo cell starts. Before saving, the backend's request count
 * is read, and afterwards the log is sliced from that point, so only requests caused by the save
 * are checked. The package-visible helpers carry an order: open waits for the profile to load
 * before tapping update, and pick needs the screen open because it expects the chooser from its
 * tap.
 */
package com.braravia.fio.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.ProfileFragment;
import com.braravia.fio.fragment.TabSteps;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateProgressActivityTest {

    @Test
    public void theProgressIsSavedAndTheProfileShowsIt() throws IOException {
        Activity home = TabSteps.signIn("progress");
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        TextView updatedAt = profile.getView().findViewById(R.id.tv_profile_updated_at);
        // A new account has no saved progress yet, so the profile's updated-at label starts empty.
        assertEquals("", updatedAt.getText().toString());
        Activity update = open(home, profile);

        type(update, R.id.update_progress_weight_cell, "72.5");
        type(update, R.id.update_progress_height_cell, "180");
        type(update, R.id.update_progress_body_fat_cell, "18");
        View avatar = update.findViewById(R.id.update_progress_photo_cell).findViewById(R.id.iv_update_progress_widget_avatar);
        pick(update, "me.png");
        // The picked image now shows as the cell's avatar.
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // The user changes their mind about the photo.
        update.findViewById(R.id.update_progress_photo_cell).performClick();
        // Tapping the cell again with a photo set brings up an alert; its negative button drops
        // the photo, after which the avatar is hidden again.
        TabSteps.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> avatar.getVisibility() == View.GONE);
        // Requests recorded so far. Only entries from this index on are counted as caused by the
        // save.
        int sent = AppHost.backend().requests().size();

        update.findViewById(R.id.b_toolbar_action).performClick();

        AppHost.waitFor(update::isFinishing);
        // Slicing from sent means a progress post from before the save cannot satisfy this check.
        assertTrue(AppHost.backend().requests().subList(sent, AppHost.backend().requests().size())
                .contains("POST v2 progress"));
        // Once the screen has finished, the profile refreshes and its label reads as updated.
        AppHost.waitFor(() -> updatedAt.getText().toString().startsWith("Updated"));
    }

    @Test
    public void aPickedPhotoIsUploadedThenSavedWithTheProgress() throws IOException {
        Activity home = TabSteps.signIn("photo");
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        Activity update = open(home, profile);
        type(update, R.id.update_progress_weight_cell, "68");
        type(update, R.id.update_progress_height_cell, "172");
        pick(update, "front.png");
        int sent = AppHost.backend().requests().size();

        update.findViewById(R.id.b_toolbar_action).performClick();
        // Runs the jobs queued in the host, so work that the save schedules happens inside the
        // test.
        AppHost.runScheduledJobs();

        AppHost.waitFor(update::isFinishing);
        List<String> requests = AppHost.backend().requests();
        int upload = requests.indexOf("POST upload YOUR_CLOUD_NAME");
        // indexOf gives the first upload request. It must come at or after sent, so this save
        // caused it, and the progress post must come at or after the upload, so the image is sent
        // before the progress. With no upload recorded, indexOf returns -1 and the check fails.
        assertTrue(upload >= sent && requests.subList(upload, requests.size()).contains("POST v2 progress"));
        RecyclerView pictures = profile.getView().findViewById(R.id.rv_profile_avatars);
        // The saved photo appears as one row in the profile's pictures list.
        TabSteps.waitForRows(pictures, 1);
    }

    @Test
    public void saveFollowsTheWeightHeightAndBodyFatLimits() {
        Activity home = TabSteps.signIn("limits");
        Activity update = open(home, TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class));
        View save = update.findViewById(R.id.b_toolbar_action);
        type(update, R.id.update_progress_height_cell, "170");

        // Each pair is an input and whether save should then be enabled. Height stays at a valid
        // 170, so weight alone decides: 15, 250.5 and text are refused, while 250 and 20 are
        // accepted. Ending on 20 leaves the weight valid for the height cases.
        String[][] weights = {{"15", "false"}, {"abc", "false"}, {"250.5", "false"}, {"250", "true"}, {"20", "true"}};
        for (String[] weight : weights) {
            type(update, R.id.update_progress_weight_cell, weight[0]);
            // The message names the input, so a failing case can be told apart from the others.
            assertEquals("weight " + weight[0], Boolean.parseBoolean(weight[1]), save.isEnabled());
        }
        // 99 and 251 are refused, and so is a decimal such as 170.5, while 250 and 100 pass; the
        // height is left at 100.
        String[][] heights = {{"99", "false"}, {"251", "false"}, {"170.5", "false"}, {"250", "true"}, {"100", "true"}};
        for (String[] height : heights) {
            type(update, R.id.update_progress_height_cell, height[0]);
            assertEquals("height " + height[0], Boolean.parseBoolean(height[1]), save.isEnabled());
        }
        // Body fat accepts a decimal such as 2.5. It also accepts 100 and an empty field, so the
        // cell is optional, while 2 and 101 are refused.
        String[][] fats = {{"2", "false"}, {"2.5", "true"}, {"100", "true"}, {"101", "false"}, {"", "true"}};
        for (String[] fat : fats) {
            type(update, R.id.update_progress_body_fat_cell, fat[0]);
            assertEquals("body fat " + fat[0], Boolean.parseBoolean(fat[1]), save.isEnabled());
        }
    }

    @Test
    public void aPhotoOfAnotherKindIsRefused() throws IOException {
        Activity home = TabSteps.signIn("gif");
        Activity update = open(home, TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class));

        // pick writes the same PNG data whatever the name, so only the .gif name sets this pick
        // apart from the accepted ones.
        pick(update, "me.gif");

        // The not-supported alert appears and the photo cell shows no avatar.
        assertEquals(update.getString(R.string.update_progress_image_not_supported), TabSteps.alertMessage());
        assertEquals(View.GONE, update.findViewById(R.id.update_progress_photo_cell)
                .findViewById(R.id.iv_update_progress_widget_avatar).getVisibility());
    }

    /** Opens the update screen from the profile once the profile has loaded. */
    static Activity open(Activity home, ProfileFragment profile) {
        View name = profile.getView().findViewById(R.id.tv_profile_name);
        // A name with text is the sign that the profile's data has arrived.
        AppHost.waitFor(() -> ((TextView) name).getText().length() > 0);
        profile.getView().findViewById(R.id.b_profile_update).performClick();
        // follow returns the activity that home started from the tap above.
        Activity update = AppHost.follow(home);
        assertTrue(update instanceof UpdateProgressActivity);
        // With no field filled, save starts disabled.
        assertFalse(update.findViewById(R.id.b_toolbar_action).isEnabled());
        return update;
    }

    /** Types into a cell's field as the user does: focus, text, then the next field. */
    static void type(Activity update, int cell, String text) {
        // A cell is a compound view; the first EditText found inside it, depth-first, takes the
        // text.
        EditText input = editText(update.findViewById(cell));
        input.requestFocus();
        // The save button's enabled state is read right after this call, so validation must follow
        // the text set here.
        input.setText(text);
    }

    /**
     * Depth-first in child order: returns the view itself if it is an EditText, otherwise the
     * first match under its children, or null when the tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the photo cell, allows the camera, and picks an image file in the picker that opens. */
    static void pick(Activity update, String name) throws IOException {
        // The camera permission is granted up front, so the tap goes to the chooser with no
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        update.findViewById(R.id.update_progress_photo_cell).performClick();
        // The tap must have started an activity for a result. Its intent is the request that the
        // result is delivered against below.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(update).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // A real file in the app's external files directory holds a 64 by 64 PNG, whatever
        // extension the name carries.
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file's uri with RESULT_OK, as if it had been picked in the chooser.
        Shadows.shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
