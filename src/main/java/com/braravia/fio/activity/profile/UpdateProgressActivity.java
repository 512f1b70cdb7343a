/*
 * Lets the user log a progress entry (weight, height, optional body-fat percentage and an optional
 * photo) for the profile passed in as JSON, and posts it to the backend. The profile and the
 * picked photo's path come from the launch intent or saved state, are parsed in onCreate, and then
 * drive how initComponents fills the fields in metric or imperial units. Each text edit re-runs
 * validateInputs through the shared watcher, and that result enables or disables the save button.
 * Saving either posts at once or first compresses and uploads the photo, then passes its returned
 * URL into updateProgress.
 */
package com.braravia.fio.activity.profile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.ImageUtil;
import com.braravia.fio.util.ValidateUtil;
import com.braravia.fio.widgets.EditableCellWidget;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UpdateProgressActivity extends BaseActivity {

    /**
     * Key for the UserProfile serialized as JSON with Gson; used both as an intent extra and as a
     * saved-state key.
     */
    public static final String EXTRA_PROFILE = "profile";
    /**
     * Key for the absolute path of the picked photo file; used both as an intent extra and as a
     * saved-state key.
     */
    public static final String EXTRA_PROFILE_IMAGE = "profile_image";

    private static final String TAG = "UpdateProgressActivity";

    private Button mToolbarAction;
    private EditableCellWidget mPhotoCellWidget, mBodyFatWidget, mCurrentWeightWidget,
            mCurrentHeightWidget;
    private Spinner mHeightSpinner;

    private UserProfile mProfile;
    /**
     * True means weights in kilograms and heights in whole centimetres; false means the fields
     * hold imperial strings that are converted before validating or sending. Defaults to metric
     * when the profile has no measurement type.
     */
    private boolean isMetric = true;
    /**
     * Lets the spinner listener skip the selection callback a Spinner fires once on its own after
     * its adapter is set, so the height filled from the profile is not replaced by the first list
     * entry.
     */
    private boolean isFirstTimeHeightSpinner = true;
    private ArrayList<String> heightChoiceList;
    /**
     * Photo picked on this screen but not yet uploaded; null means no photo, which makes saving
     * skip the upload step.
     */
    private File mProfileImageFile;

    /**
     * Shared by the weight, height and body-fat cells so that any edit re-checks all inputs and
     * updates the save button.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshToolbarActionState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdgeSupport();
        setContentView(R.layout.activity_update_progress);
        setupBackButton();
        setToolbarTitle(DateTimeUtil.dateToMMMddyyyy(Calendar.getInstance().getTime()));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Saved state wins over the intent extras, so a recreated screen keeps its edits instead
        // of reloading the launch data.
        String restoredProfile = null;
        String restoredProfileImage = null;

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            restoredProfile = launchIntent.getStringExtra(EXTRA_PROFILE);
            restoredProfileImage = launchIntent.getStringExtra(EXTRA_PROFILE_IMAGE);
        }
        if (savedInstanceState != null) {
            restoredProfile = savedInstanceState.getString(EXTRA_PROFILE, restoredProfile);
            // The image key is checked for presence rather than null because onSaveInstanceState
            // always writes it; a saved null means the user removed the photo, and that must
            // override any path from the intent.
            if (savedInstanceState.containsKey(EXTRA_PROFILE_IMAGE)) {
                restoredProfileImage = savedInstanceState.getString(EXTRA_PROFILE_IMAGE);
            }
        }

        // Without a profile nothing can be shown or saved, so an alert is shown and the screen
        // closes when it is dismissed; returning here means initComponents never runs.
        if (restoredProfile == null) {
            AlertUtil.show(this, "Error", "There was an error loading the profile. Please try again.",
                    dialog -> finish());

            return;
        }

        mProfile = new Gson().fromJson(restoredProfile, UserProfile.class);
        if (restoredProfileImage != null) {
            mProfileImageFile = new File(restoredProfileImage);
        }

        initComponents();
        // Save starts disabled; it is enabled only after an edit makes validateInputs pass.
        mToolbarAction.setEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the same keys onCreate reads back, so restoring uses the intent-free path.
        outState.putString(EXTRA_PROFILE, new Gson().toJson(mProfile));
        outState.putString(EXTRA_PROFILE_IMAGE, mProfileImageFile != null ? mProfileImageFile.getAbsolutePath() : null);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second save entry point alongside the toolbar button; both follow the same
        // upload-then-post order.
        if (item.getItemId() == R.id.update_progress_save) {
            if (mProfileImageFile != null) {
                uploadPhotoToCloudinary(mProfileImageFile, this::updateProgress);

            } else {
                updateProgress(null);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage checks the request code and result itself, so this method needs no checks of
        // its own before delegating.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onImagePickerError(@NonNull Exception e, @NonNull EasyImage.ImageSource source, int type) {
                super.onImagePickerError(e, source, type);
                Timber.d("onImagePickerError");
                e.printStackTrace();
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                Timber.d("onImagesPicked");

                // Only the first picked file is used. Picking does not re-run validation, so the
                // save button's state still comes only from the text fields.
                if (imagesFiles.size() > 0) {
                    File file = imagesFiles.get(0);
                    if (ImageUtil.isSupportedImageFile(file)) {
                        mPhotoCellWidget.showAvatar(file);
                        mProfileImageFile = file;
                    } else {
                        // An unsupported file leaves any earlier photo in place.
                        AlertUtil.show(UpdateProgressActivity.this, getString(R.string.error),
                                getString(R.string.update_progress_image_not_supported),
                                getString(R.string.ok), (dialog, which) -> {
                                });
                    }
                }
            }
        });
    }

    private void initComponents() {
        mToolbarAction = (Button) findViewById(R.id.b_toolbar_action);
        mPhotoCellWidget = (EditableCellWidget) findViewById(R.id.update_progress_photo_cell);
        mBodyFatWidget = (EditableCellWidget) findViewById(R.id.update_progress_body_fat_cell);
        mCurrentWeightWidget = (EditableCellWidget) findViewById(R.id.update_progress_weight_cell);
        mCurrentHeightWidget = (EditableCellWidget) findViewById(R.id.update_progress_height_cell);
        mHeightSpinner = (Spinner) findViewById(R.id.update_progress_height_spinner);

        // The feet/inch list backs the imperial height spinner; position N of the spinner maps to
        // entry N of this list.
        heightChoiceList = GeneralUtil.generateFeetInchList(this, false);
        if (mProfile != null && mProfile.getMeasurementType() != null) {
            // A measurement type of 1 means metric; any other non-null value switches to imperial.
            isMetric = mProfile.getMeasurementType() == 1;
        }

        mToolbarAction.setVisibility(View.VISIBLE);
        mToolbarAction.setText(getString(R.string.update_progress_save));
        // With a photo, the post is deferred until the upload reports a URL; without one, the post
        // is sent at once with no image URL.
        mToolbarAction.setOnClickListener(v -> {
            if (mProfileImageFile != null) {
                Log.d(TAG, "Picked image file: " + mProfileImageFile.getAbsolutePath());
                Log.d(TAG, "File name: " + mProfileImageFile.getName());
                Log.d(TAG, "File size (bytes): " + mProfileImageFile.length());

                uploadPhotoToCloudinary(mProfileImageFile, this::updateProgress);
            } else {
                Log.w(TAG, "No image selected for upload.");

                updateProgress(null);
            }
        });

        mPhotoCellWidget.setClickListener(v -> {
            // When a photo already exists the user is offered Replace (opens the picker) or Remove
            // (clears the preview and the pending file); with no photo the picker opens directly.
            if (mProfileImageFile != null) {
                AlertUtil.show(UpdateProgressActivity.this, getString(R.string.update_progress_progress_photo),
                        getString(R.string.update_progress_progress_photo_prompt),
                        getString(R.string.update_progress_progress_replace), (dialog, which) -> {
                            showEasyImageActivity();
                        }, getString(R.string.update_progress_progress_remove), (dialog, which) -> {
                            mPhotoCellWidget.showAvatar(null);
                            mProfileImageFile = null;
                        });
            } else {
                showEasyImageActivity();
            }
        });

        mCurrentWeightWidget.addTextChangeListener(mInputTextWatcher);
        mCurrentHeightWidget.addTextChangeListener(mInputTextWatcher);
        mBodyFatWidget.addTextChangeListener(mInputTextWatcher);

        if (isMetric) {
            try {
                // Prefills only when both weight and height are non-zero; otherwise the fields
                // stay empty for the user to fill in. Any failure while prefilling is logged and
                // ignored so the screen still opens.
                if (mProfile.getWeight() != 0.0 && mProfile.getHeight() != 0) {
                    mCurrentWeightWidget.setInputValue(mProfile.getWeight(), 2);
                    mCurrentHeightWidget.setInputValue(mProfile.getHeight(), 0);
                } else {
                    Log.i("Null", "Value is empty");
                }
            } catch (Exception e) {
                Log.i("Exception", "e");
            }
        } else {
            // Weight is formatted to two decimals as kilograms before the helper converts it to
            // pounds for display; height is converted from centimetres to the feet string format.
            String weight = String.format(Locale.getDefault(), "%.2f", mProfile.getWeight());
            String getWeight = GeneralUtil.kgToLb(weight);
            String getHeight = GeneralUtil.centimeterToFeet(String.valueOf(mProfile.getHeight()));

            if (!getWeight.equals(null) && !getHeight.equals(null)) {
                mCurrentWeightWidget.setInputValue(getWeight);
                mCurrentHeightWidget.setInputValue(getHeight);
            } else {
                Log.i("Value", "Value is null");
            }

            // In imperial mode the height cell acts as a trigger for the spinner, so feet and
            // inches are chosen from the list rather than typed.
            mCurrentHeightWidget.setOnClickListener(view -> {
                mHeightSpinner.performClick();
            });

            mHeightSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, heightChoiceList));
            mHeightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (isFirstTimeHeightSpinner) {
                        isFirstTimeHeightSpinner = false;
                    } else {
                        // After the first automatic callback, a real choice copies the chosen
                        // feet/inch string into the height cell and re-validates. This spinner
                        // path is set up only in imperial mode.
                        GeneralUtil.hideSoftKeyboard(UpdateProgressActivity.this);
                        mCurrentHeightWidget.setInputValue(heightChoiceList.get(position));
                        refreshToolbarActionState();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

        }

        // A photo path restored from the intent or saved state is shown again. Errors while
        // showing it are reported to Sentry rather than stopping setup.
        if (mProfileImageFile != null) {
            try {
                mPhotoCellWidget.showAvatar(mProfileImageFile);
            } catch (Exception e) {
                Sentry.captureException(e);
                Log.e("hurmm", "initComponents: ", e);
            }


        }
    }

    /**
     * Returns true only when weight and height parse and pass their range checks and the body fat,
     * if filled in, parses and passes its check. Imperial text goes through the same kg and cm
     * conversions as updateProgress, so the ranges checked always match the units sent. Height
     * must parse as an integer, so a metric value like 175.5 fails. A parse error or a null input
     * yields false instead of an exception.
     */
    private boolean validateInputs() {
        Timber.d("validateInputs");

        try {
            String weightText = mCurrentWeightWidget.getInputValue();
            String heightText = mCurrentHeightWidget.getInputValue();
            double weight;
            int height;
            if (isMetric) {
                weight = Double.parseDouble(weightText);
                height = Integer.parseInt(heightText);
            } else {
                weight = Double.parseDouble(GeneralUtil.lbToKg(weightText));
                height = Integer.parseInt(GeneralUtil.feetToCentimeter(heightText));
            }

            //Validate
            if (!ValidateUtil.checkWeight(weight)) {
                return false;
            }
            if (!ValidateUtil.checkHeight(height)) {
                return false;
            }

            if (!TextUtils.isEmpty(mBodyFatWidget.getInputValue())) {
                // A comma decimal separator is accepted in body fat, so 18,5 is checked as 18.5.
                String bodyFatValueStr = mBodyFatWidget.getInputValue().replace(",", ".");
                double bodyFatValue;
                try {
                    bodyFatValue = Double.parseDouble(bodyFatValueStr);
                } catch (NumberFormatException e) {
                    Log.e("Error", "Invalid number format in body fat input");
                    return false;
                }

                if (!ValidateUtil.checkBodyFat(bodyFatValue)) {
                    return false;
                }
            }


        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Called from the text watcher and the spinner, so the button always reflects the current
     * inputs.
     */
    private void refreshToolbarActionState() {
        mToolbarAction.setEnabled(validateInputs());
    }

    /**
     * Builds the request body from the widgets' current text, converting imperial values to
     * kilograms and centimetres first, and adds each value only when it is non-null. The image URL
     * is null when no photo was chosen. A loading dialog covers the call and is hidden on every
     * response or failure.
     */
    private void updateProgress(String imageUrl) {
        HashMap<String, Object> data = new HashMap<>();
        String bodyFat = mBodyFatWidget.getInputValue();
        String weight = mCurrentWeightWidget.getInputValue();
        String height = mCurrentHeightWidget.getInputValue();

        if (!isMetric) {
            weight = GeneralUtil.lbToKg(weight);
            height = GeneralUtil.feetToCentimeter(height);
        }
        if (weight != null) {
            data.put("weight", weight);
        }
        if (height != null) {
            data.put("height", height);
        }
        if (bodyFat != null) {
            data.put("body_fat", bodyFat);
        }

        if (imageUrl != null) {
            data.put("image_url", imageUrl);
        }

        showLoadingDialog();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerResponse> call = apiService.postProgress(SessionSingleton.instance().getBearerToken(), data);
        call.enqueue(new Callback<ServerResponse>() {

            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                hideLoadingDialog();
                // A non-null error body is shown as a parsed server message. Only HTTP 200 counts
                // as success: it broadcasts "profile_changed" locally so other screens can
                // refresh, then closes. Any other code leaves the screen open after the dialog is
                // hidden.
                if (response.errorBody() != null) {
                    //Server error
                    promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                } else if (response.code() == HttpURLConnection.HTTP_OK) {
                    LocalBroadcastManager.getInstance(UpdateProgressActivity.this).sendBroadcast(new Intent("profile_changed"));

                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                hideLoadingDialog();
                AlertUtil.show(UpdateProgressActivity.this, getString(R.string.msg_error_occurred),
                        getString(R.string.msg_something_went_wrong));
            }

        });
    }

    /**
     * Callback type that receives the uploaded image's secure URL; updateProgress is passed as its
     * implementation.
     */
    interface PhotoUploadedToCloudinary {
        void uploaded(String imageUrl);
    }

    /**
     * Re-encodes the photo as WEBP at quality 75 into a new timestamped file in the app's external
     * files directory, uploads it unsigned to Cloudinary, and calls back with the returned URL.
     * Every early return (null argument, missing file, undecodable image, failed compression) only
     * logs, so no progress is posted in those cases. Throws NullPointerException if the external
     * files directory is unavailable.
     */
    private void uploadPhotoToCloudinary(File imageFile, PhotoUploadedToCloudinary callback) {
        if (imageFile == null || callback == null) {
            Timber.e("uploadPhotoToCloudinary: File or callback is null.");
            return;
        }

        if (!imageFile.exists()) {
            Timber.e("uploadPhotoToCloudinary: File does not exist: %s", imageFile.getAbsolutePath());
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            Timber.e("Failed to decode bitmap. File might be corrupted or not a valid image: %s", imageFile.getAbsolutePath());
            return;
        }

        // A millisecond timestamp gives each attempt its own file name, which also serves as the
        // Cloudinary public_id.
        String compressedFileName = "compressed_" + System.currentTimeMillis() + ".webp";
        File compressedFile = new File(Objects.requireNonNull(getApplicationContext().getExternalFilesDir(null)), compressedFileName);

        try (FileOutputStream fileOutputStream = new FileOutputStream(compressedFile)) {
            boolean success = bitmap.compress(Bitmap.CompressFormat.WEBP, 75, fileOutputStream);
            if (!success) {
                Timber.e("Bitmap compression failed.");
                return;
            }
        } catch (IOException e) {
            Timber.e(e, "Failed to compress file.");
            return;
        }

        // Shown only after local compression succeeds, so the early returns above never leave a
        // dialog open.
        showLoadingDialog();

        MediaManager.get().upload(compressedFile.getPath())
                .option("public_id", compressedFile.getName())
                .unsigned("UPLOAD_PRESET_PLACEHOLDER")
                .callback(new UploadCallback() {
                    @Override
                    public void onStart(String requestId) {
                        Timber.d("Upload started: %s", requestId);
                    }

                    @Override
                    public void onProgress(String requestId, long bytes, long totalBytes) {
                        Timber.d("Upload progress: %d/%d bytes", bytes, totalBytes);
                    }

                    @Override
                    public void onSuccess(String requestId, Map resultData) {
                        Timber.d("Upload success. Cloudinary result: %s", resultData);
                        UpdateProgressActivity.this.hideLoadingDialog();
                        // The callback runs before the temporary file is deleted; updateProgress
                        // only reads the URL string, so deleting the file afterward does not
                        // affect the post.
                        String imageUrl = (String) resultData.get("secure_url");
                        callback.uploaded(imageUrl);

                        // Final cleanup
                        if (compressedFile.delete()) {
                            Timber.d("Compressed file deleted: %s", compressedFile.getAbsolutePath());
                        } else {
                            Timber.w("Failed to delete compressed file: %s", compressedFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String requestId, ErrorInfo error) {
                        Timber.e("Upload error: %s", error.getDescription());
                        UpdateProgressActivity.this.hideLoadingDialog();
                    }

                    @Override
                    public void onReschedule(String requestId, ErrorInfo error) {
                        Timber.w("Upload rescheduled: %s", error.getDescription());
                        // Note: compressedFile is not deleted here.
                    }
                }).dispatch();
    }

    /**
     * Asks for camera permission (plus storage write below Android 12) and then opens the picker.
     * If everything is granted the user may choose camera or gallery; otherwise only the gallery
     * is offered. The type value 0 is passed through to the picker callbacks.
     */
    private void showEasyImageActivity() {
        //If the API level is Android 12 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Dexter.withActivity(UpdateProgressActivity.this)
                    .withPermissions(Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                EasyImage.openChooserWithGallery(UpdateProgressActivity.this, "Pick image", 0);
                            } else {
                                EasyImage.openGallery(UpdateProgressActivity.this, 0);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request straight away, so the system permission dialog
                            // appears without a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            Dexter.withActivity(UpdateProgressActivity.this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                EasyImage.openChooserWithGallery(UpdateProgressActivity.this, "Pick image", 0);
                            } else {
                                EasyImage.openGallery(UpdateProgressActivity.this, 0);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request here too, so the system dialog appears without
                            // a custom rationale.
                            token.continuePermissionRequest();
                        }

                    }).check();
        }
    }

}
