package com.braravia.fio.activity.general;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.util.GeneralUtil;
import com.google.gson.Gson;

import timber.log.Timber;

// Saves the bitmap passed in the intent to the gallery below Android 12, otherwise hands it back as the result.
public class SaveToGalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bitmap arrives as a Gson JSON string under the "bitmap" extra; a missing extra gives
        // null and the activity closes without a result.
        final Bitmap bitmap = new Gson().fromJson(getIntent().getStringExtra("bitmap") ,Bitmap.class);
        Timber.d("SaveToGalleryActivity %s", bitmap);

        if (bitmap == null) {
            finish();
            return;
        }

        // From Android 12 the image is not written here; the caller gets it back under result code
        // 1102 and the same extra key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Without the write permission nothing is saved and the activity still finishes
            // silently.
            if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                GeneralUtil.saveImageToGallery(this, bitmap);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("bitmap", new Gson().toJson(bitmap));
            setResult(1102, intent);
        }

        finish();

    }

}
