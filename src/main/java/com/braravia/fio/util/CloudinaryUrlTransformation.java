package com.braravia.fio.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts width, height and fit parameters into a Cloudinary upload URL. Sizes are given in dp and
 * stored in pixels.
 */
public class CloudinaryUrlTransformation {

    public static final String C_SCALE = "c_scale";

    public static final String TAG = "CloudinaryTrans";

    // View width/height, expressed in pixels
    private int width;
    private int height;
    private String url;

    private DisplayMetrics displayMetrics;

    public CloudinaryUrlTransformation(Context context, String url) {
        this.url = url;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public CloudinaryUrlTransformation width(int width) {
        // We need to convert dp to pixels for device-agnostic view dimensions
        this.width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                width,
                displayMetrics
        ));

        return this;
    }

    public CloudinaryUrlTransformation height(int height) {
        // We need to convert dp to pixels for device-agnostic view dimensions
        this.height = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height,
                displayMetrics
        ));
        return this;
    }

    public String get() {
        if (TextUtils.isEmpty(url))
            return null;

        // Match substring "/image/upload/"
        // Urls without it are returned unchanged
        final String TAGIMG = "/image/upload/";
        int index = url.indexOf(TAGIMG);
        if (index == -1) {
            Log.d(TAG, "get: failed to transform");
            return url;
        }

        String frontUrl = url.substring(0, index + TAGIMG.length());
        // backUrl starts one character early so that it keeps the slash after "upload". For
        // ".../image/upload/a.jpg" the result is ".../image/upload/w_300,c_fit/a.jpg".
        String backUrl = url.substring(index + TAGIMG.length() - 1);

        Log.d(TAG, "get: frontUrl-" + frontUrl + " backUrl" + backUrl);

        return frontUrl.concat(getTransformLink()).concat(backUrl);
    }

    /**
     * Transformation link format follows the style below:
     * <p>
     * "link to video/ or image/"
     * + "upload/"
     * + "w_300,h_350,c_fit" <---- Transforms here
     * + "/"
     * + "user_id/"
     * + "id.jpg"
     */
    private String getTransformLink() {
        List<String> values = new ArrayList<>();

        // An unset or zero dimension is left out, so only "c_fit" may be added.
        if (width != 0) values.add("w_" + width);
        if (height != 0) values.add("h_" + height);

        // "c_fit" keeps the whole photo instead of cropping it
        values.add("c_fit");


        return TextUtils.join(",", values);
    }
}
