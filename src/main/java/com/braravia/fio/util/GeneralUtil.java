/*
 * Gathers independent static Android helpers for context and activity lookup, the soft keyboard,
 * input checks, age and height picker lists, version info, error-body parsing, screen metrics,
 * clickable text, and saving and sharing bitmaps. It also holds subscription-based visibility and
 * access rules read from SessionSingleton, and weight and height unit conversions. The share flow
 * writes a temporary JPEG, exposes it through a FileProvider content URI, and adds a "Save to
 * gallery" entry next to the system share targets. The conversions exchange the same "F' I\"" text
 * form that generateFeetInchList produces.
 */
package com.braravia.fio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.braravia.fio.R;
import com.braravia.fio.activity.general.SaveToGalleryActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GeneralUtil {

    /**
     * Gets the corresponding activity of the given context.
     *
     * @param context The context.
     * @return The Activity if found, null otherwise.
     */
    public static Activity getActivityFromContext(Context context) {
        // Unwraps one ContextWrapper layer per iteration with getBaseContext until an Activity
        // appears. Reaching a context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token comes from whichever view currently has focus; with no focused view
        // nothing is hidden.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The implicit show request is made only when some view in the activity already has focus.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isEmptyString(String s) {
        // Only null and "" count as empty; a blank string such as " " is not empty.
        if (s == null)
            return true;
        if (s.equals(""))
            return true;
        return false;
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input is rejected before the pattern is tried, and the pattern must match
        // the whole string.
        if (GeneralUtil.isEmptyString(email))
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ages run from 16 to 70 inclusive, which is 55 entries. The loop goes from birth year Y-16
     * down to Y-70 for current year Y, so the first key is "16 (Y-16)" with value "16" and the
     * last is "70 (Y-70)" with value "70". A HashMap does not keep this order.
     */
    public static HashMap<String, String> getAllowedAgeMap() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        int minYear = year - 70;

        int ageIndex = 0;
        HashMap<String, String> hm = new HashMap<>();
        for (int i = year - 16; i >= minYear; i--) {
            String age = (16 + ageIndex) + " (" + i + ")";
            String ageVal = (16 + ageIndex) + "";
            hm.put(age, ageVal);
            ageIndex++;
        }

        return hm;
    }

    /**
     * Gives the same labels as the keys of getAllowedAgeMap, in ascending order, so index i is age
     * 16 + i.
     */
    public static ArrayList<String> getAllowedAges() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        int minYear = year - 70;

        int ageIndex = 0;
        ArrayList<String> ageArr = new ArrayList<>();
        for (int i = year - 16; i >= minYear; i--) {
            String age = (16 + ageIndex) + " (" + i + ")";
            ageArr.add(age);
            ageIndex++;
        }

        return ageArr;
    }

    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 1);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 0 is returned when the package lookup fails.
        return 0;
    }

    public static String getVersionNameNumber(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String versionName = pInfo.versionName;
            String versionNumber = String.valueOf(pInfo.versionCode);

           // Any exception, including a missing resource or a format mismatch, makes the method
           // return "".
           return context.getString(R.string.about_version, versionName, versionNumber);
        }
        catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 1);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null rather than a string when the lookup fails, so callers must handle null.
        return null;
    }

    /**
     * Reads the body as JSON and returns its "message" field. A body that is not JSON, has no
     * "message", or cannot be read gives the fixed fallback text. OkHttp's string() consumes the
     * body, so it can be read only once.
     */
    public static String parseErrorResponseBody(ResponseBody responseBody) {
        try {
            String errStr = responseBody.string();
            JSONObject jObjError = new JSONObject(errStr);
            return jObjError.getString("message");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return "Something went wrong";
    }

    public static int getDeviceWidthPixels(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    public static int getDeviceWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Converts pixels to dp and rounds; for example, 1080 px at density 2.75 gives 392.73,
        // which becomes 393.
        int dpWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);
        return dpWidth;
    }

    public static int getDeviceHeightPixels(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Spans the entire current text with one clickable span and leaves empty text alone.
     * BetterLinkMovementMethod routes taps to the span, and the text must be replaced with the
     * builder because the span exists only there.
     */
    public static void setAsClickableLink(TextView view, ClickableSpan clickableSpan) {
        if (view.getText().length() == 0)
            return;
        CharSequence text = view.getText();
        SpannableStringBuilder ss = new SpannableStringBuilder(view.getText());
        ss.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set the clickable span

        view.setMovementMethod(BetterLinkMovementMethod.getInstance());
        view.setText(ss);
    }


    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // The file name follows the pattern yyyyMMdd_HHmmss, so two saves within the same second
        // share a name and the later one replaces the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
        return saveImageToGallery(context,bmp,timeStamp);
    }


    /**
     * Writes bmp as a quality-100 JPEG to Pictures/fio/<filename>.jpg and deletes any existing
     * file of that name first. The media-scan broadcast is sent and the path is returned whether
     * or not the write succeeded; the toast appears only after a successful write.
     */
    public static String saveImageToGallery(Context context, Bitmap bmp, String filename) {
        Timber.d("saveImageToGallery");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fio");
        if (!dir.exists()) {
            dir.mkdir();
        }

        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "fio/" + filename + ".jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(imgFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Toast.makeText(context, context.getString(R.string.msg_image_saved), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));
        return imgFile.getAbsolutePath();
    }

    public static void shareImage(Context context, ImageView imageView) {
        // The drawable must be a BitmapDrawable; any other drawable type fails this cast with a
        // ClassCastException.
        shareImage(context, ((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }

    /**
     * Compresses the bitmap to JPEG in memory and then writes it to a temporary file, which both
     * the share target and the save entry read. If that file cannot be written, no chooser is
     * shown.
     */
    public static void shareImage(Context context, Bitmap bmp) {
        Timber.d("shareImage");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f;
        try {
            // The temporary file is created in the external cache. It must fall under a path the
            // "com.braravia.fio.provider" FileProvider exposes, or getUriForFile throws.
            f = File.createTempFile("sharedImage", ".jpg", context.getExternalCacheDir());
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Uri photoURI = FileProvider.getUriForFile(context,
                "com.braravia.fio.provider",
                f);
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        Intent saveIntent = new Intent(context, SaveToGalleryActivity.class);
        // SaveToGalleryActivity reads the image from the file written above.
        saveIntent.putExtra("bitmap", f.getAbsolutePath());

        LabeledIntent saveIntent2 =
                new LabeledIntent(saveIntent, "com.braravia.fio", "Save to gallery", R.drawable.ic_save_dark);

        List<LabeledIntent> extraIntentList = new ArrayList<>();
        extraIntentList.add(saveIntent2);

        Intent chooser = Intent.createChooser(intent, "Share Image");
        // EXTRA_INITIAL_INTENTS adds the labelled save entry to the chooser's list of targets.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntentList.toArray(new LabeledIntent[extraIntentList.size()]));


        // An Activity starts the chooser with request code 1003 so its onActivityResult can match
        // the result; other contexts use plain startActivity.
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(chooser, 1003);
        else
            context.startActivity(chooser);

    }

    /**
     * Subscribers see neither badge: the free view is GONE and the premium view INVISIBLE, which
     * keeps its space. Otherwise exactly one view shows, the premium view for premium items and
     * the free view for free ones, and the other is INVISIBLE.
     */
    public static void handleFreeAndPremiumVisibility(View freeView, View premiumView, boolean shouldBePremium) {
        if (SessionSingleton.instance().isActiveSubscriber()) {
            freeView.setVisibility(View.GONE);
            premiumView.setVisibility(View.INVISIBLE);
        } else {
            freeView.setVisibility(shouldBePremium ? View.INVISIBLE : View.VISIBLE);
            premiumView.setVisibility(!shouldBePremium ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static boolean isUserAbleToAccessProgram(Program selectedProgram) {
        return SessionSingleton.instance().isActiveSubscriber() ||
        !SessionSingleton.instance().isGuestUser() && (selectedProgram.getIsFree() == 1 || selectedProgram.isGlobal());
    }

    /**
     * Heights run from 3' 4" to 8' 2": 9 entries for 3 ft, 13 for each of 4 to 7 ft, and 3 for 8
     * ft, 64 in all. The optional header sits at index 0. Inches go up to 12, so both 4' 12" and
     * 5' 0" appear.
     */
    public static ArrayList<String> generateFeetInchList(Context context, boolean containHeader) {
        ArrayList<String> generatedList = new ArrayList<>();
        if (containHeader)
            generatedList.add(context.getString(R.string.onboarding_height_question_button));

        for (int i = 3; i <= 8; i++) {
            if (i == 3) {
                for (int j = 4; j <= 12; j++) {
                    // Locale.ENGLISH keeps the digits ASCII so feetToCentimeter can parse these
                    // strings.
                    String str = String.format(Locale.ENGLISH,"%d' %d\"", i, j);
                    generatedList.add(str);
                }
            } else if (i == 8) {
                for (int j = 0; j <= 2; j++) {
                    String str = String.format(Locale.ENGLISH,"%d' %d\"", i, j);
                    generatedList.add(str);
                }
            } else {
                for (int j = 0; j <= 12; j++) {
                    String str = String.format(Locale.ENGLISH,"%d' %d\"", i, j);
                    generatedList.add(str);
                }
            }

        }

        return generatedList;
    }

    /**
     * A comma is accepted as the decimal separator, and non-numeric input throws
     * NumberFormatException. For example, "70,5" becomes 70.5 × 2.2046226218 = 155.4259, returned
     * as "155.43".
     */
    public static String kgToLb(String kgStr) {
        kgStr = kgStr.replace(",", ".");
        double kg = Double.parseDouble(kgStr);
        double pound = kg * 2.2046226218;
        return String.format(Locale.ENGLISH,"%.2f", pound);
    }

    /**
     * Does the inverse of kgToLb, so "150" gives 68.04. Unparseable input returns the literal text
     * "Invalid input" instead of throwing, so callers must check for it before using the result as
     * a number.
     */
    public static String lbToKg(String lbStr) {
        try {
            lbStr = lbStr.replace(",", ".");
            double lb = Double.parseDouble(lbStr);
            double kg = lb / 2.2046226218;
            return String.format(Locale.ENGLISH,"%.2f", kg);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return "Invalid input";
    }

    /**
     * Text before the ' is feet, and text between the ' and the " is inches. Double.parseDouble
     * trims whitespace, so the space after ' is accepted, and with no ' the inches start at index
     * 0, as in "10\"". "5' 10\"" gives 152.4 + 25.4 = 177.8, which is truncated to "177"; null or
     * empty gives "0".
     */
    public static String feetToCentimeter(String feetInchVal) {
        double cm = 0;
        if (!StringUtils.isNullOrEmpty(feetInchVal)) {
            if (feetInchVal.contains("'")) {
                String feetStr = feetInchVal.substring(0, feetInchVal.indexOf("'"));
                if (!StringUtils.isNullOrEmpty(feetStr)) {
                    cm += 30.48 * Double.parseDouble(feetStr);
                }
            }
            if (feetInchVal.contains("\"")) {
                String inchStr = feetInchVal.substring(feetInchVal.indexOf("'") + 1, feetInchVal.indexOf("\""));
                if (!StringUtils.isNullOrEmpty(inchStr)) {
                    cm += 2.54 * Double.parseDouble(inchStr);
                }
            }
        }
        int cmInt = (int) cm;
        return String.valueOf(cmInt);
    }

    /**
     * Feet are rounded down and the leftover inches rounded up. "177" is 69.69 in, giving 5 ft and
     * 9.69 in, returned as "5' 10\"". Rounding up can give 12 inches: "182" becomes "5' 12\"".
     */
    public static String centimeterToFeet(String cmStr) {
        int feetInt = 0;
        int inchInt = 0;

        if (!StringUtils.isNullOrEmpty(cmStr)) {
            double cm =  Double.parseDouble(cmStr);
            double inch = cm / 2.54d;
            feetInt = (int) Math.floor(inch / 12d);
            inchInt = (int) Math.ceil(inch - (feetInt * 12));
        }

        return String.format(Locale.ENGLISH,"%d' %d\"",feetInt, inchInt);
    }

    /**
     * Rounds up to whole inches but returns them as a double string; for example, "177" gives
     * 69.69, rounded to 70 and returned as "70.0", and empty input gives "0.0".
     */
    public static String centimeterToInch(String cmStr) {
        int inchInt = 0;
        if (!StringUtils.isNullOrEmpty(cmStr)) {
            double cm = Double.parseDouble(cmStr);
            double inch = cm / 2.54d;
            inchInt = (int) Math.ceil(inch);
        }

        return String.valueOf((double)inchInt);
    }


}
