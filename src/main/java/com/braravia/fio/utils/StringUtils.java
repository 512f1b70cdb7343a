/*
 * Static string helpers for blank checks, email and password validation, underlined clickable
 * substrings and a letters-and-spaces check.
 */
package com.braravia.fio.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Whitespace-only strings count as empty because the value is trimmed before comparing.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().equals("");
    }

    public static boolean isValidEmail(String emailId) {
        return !isNullOrEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
    }

    /**
     * Requires at least 8 characters, counted on the untrimmed string, so spaces count toward the
     * length.
     */
    public static boolean isValidPassword(String password) {
        return !isNullOrEmpty(password) && password.length() > 7;
    }

    /**
     * Each key must occur in message, since its index comes from indexOf; only the first
     * occurrence of each key gets the click span and an underline.
     */
    public static Spannable handleClickableLinks(String message, HashMap<String, ClickableSpan> textSpanMap) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);

        for (Map.Entry<String, ClickableSpan> entry : textSpanMap.entrySet()) {
            String spanText = entry.getKey();
            ClickableSpan spanValue = entry.getValue();

            int startIndexOfLink = message.indexOf(spanText);

            spannableStringBuilder.setSpan(spanValue, startIndexOfLink,
                    startIndexOfLink + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new UnderlineSpan(), startIndexOfLink,
                    startIndexOfLink + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Returns true when the string holds any character other than an ASCII letter or a space: "abc
     * def" gives false, "abc1" and "é" give true, and an empty string gives false.
     */
    public static boolean hasNumberAndSpecialChar(String string) {
        String regex = "[a-zA-Z ]*";

        Pattern pattern = Pattern.compile(regex);

        if (pattern.matcher(string).matches()) {
            return false;
        }else{
            return true;
        }
    }
}
