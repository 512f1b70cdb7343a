package com.braravia.fio.activity.general;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.util.GeneralUtil;

import timber.log.Timber;

// Saves the image whose file path is passed in the intent to the gallery.
public class SaveToGalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "bitmap" extra holds the path of the shared image file; a missing extra gives null
        // and the activity closes without a result.
        final Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("bitmap"));
        Timber.d("SaveToGalleryActivity %s", bitmap);

        if (bitmap == null) {
            finish();
            return;
        }

        // Below Android 12 the write permission is needed, and without it nothing is saved and the
        // activity still finishes silently; from Android 12 the app's own images need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                || checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            GeneralUtil.saveImageToGallery(this, bitmap);
        }

        finish();

    }

}
