/*
 * Opens the first free wallpaper from the Mind tab and checks that its screen shows the card's
 * title, hides its controls on the main thread and loads a bitmap. It then follows the share and
 * save paths. The more button starts a chooser for result, whose wrapped ACTION_SEND intent
 * carries a content URI from the app's file provider. The chooser's first initial intent targets
 * SaveToGalleryActivity, and starting it should show a toast and write one JPEG under
 * Pictures/fio.
 */
package com.braravia.fio.activity.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.general.SaveToGalleryActivity;
import com.braravia.fio.fragment.MindFragmentTest;
import com.braravia.fio.fragment.TabSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void aWallpaperShowsAndIsSharedThroughTheFileProviderOrSavedToTheGallery() throws Exception {
        Activity home = TabSteps.signIn("wallpaper");
        RecyclerView wallpapers = TabSteps.row(MindFragmentTest.openMind(home), 1)
                .findViewById(R.id.scrollable_cards_container_recycler);
        int card = MindFragmentTest.firstCard(wallpapers, true);
        // The card's title is read before the tap so it can be compared with the title on the
        // wallpaper screen.
        String title = ((TextView) TabSteps.row(wallpapers, card).findViewById(R.id.tv_content_card_tall_title)).getText().toString();

        TabSteps.tapRow(wallpapers, card);
        Activity wallpaper = AppHost.follow(home);
        assertEquals(title, ((TextView) wallpaper.findViewById(R.id.tv_wallpaper_control_title)).getText().toString());
        assertEquals(Looper.getMainLooper().getThread(),
                MindFragmentTest.controlsHideOn(wallpaper, R.id.iv_wallpaper, R.id.fragment_wallpaper_control));
        ImageView image = wallpaper.findViewById(R.id.iv_wallpaper);
        // Waiting for a BitmapDrawable keeps the share step from running before the image has
        // loaded.
        AppHost.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        wallpaper.findViewById(R.id.ib_more).performClick();
        // The chooser is started for result, so it is read from the result queue, and the real
        // send intent sits inside it under EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(wallpaper).getNextStartedActivityForResult();
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.braravia.fio.provider", stream.getAuthority());
        // Querying the provider URI with a null projection must return a row whose SIZE is above
        // zero, which shows the shared file has content.
        try (Cursor file = wallpaper.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }

        // The user picks "Save to gallery" in the chooser.
        Parcelable[] extra = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Intent save = (Intent) extra[0];
        assertEquals(SaveToGalleryActivity.class.getName(), save.getComponent().getClassName());
        AppHost.start(save);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // A count of one means the save wrote a single file for the one start of the save intent.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fio").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
    }
}
