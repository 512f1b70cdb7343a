package com.braravia.fio.util;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Locale;

/**
 * Checks on picked image files before they are uploaded.
 */
public class ImageUtil {

    /**
     * True for JPEG and PNG files. The extension decides when it names one of them; a file with
     * any other or no extension is decoded for its bounds only and judged by the type found.
     */
    public static boolean isSupportedImageFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }

        // Locale.US keeps lowercasing stable in locales such as Turkish, where "I" would not
        // become "i".
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
            return true;
        }

        // Reads only the header, so no pixels are allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // For a file that is not a readable image, decoding fails and outMimeType stays null, so
        // the method returns false.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        String mimeType = options.outMimeType;
        return "image/jpeg".equals(mimeType) || "image/png".equals(mimeType);
    }
}
