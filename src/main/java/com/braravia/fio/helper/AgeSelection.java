/*
 * Builds age choices from 16 to 86, each labelled with its age and birth year, and maps each label
 * back to its age so a chosen label yields a birth year against the year read at construction.
 */
package com.braravia.fio.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class AgeSelection {

    private final int MINIMUM_AGE = 16;

    private int mCurrentYear;
    private HashMap<String, String> mAgeHashMap;
    private ArrayList<String> mAgeSelections;

    public AgeSelection(Context context) {

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        mCurrentYear = c.get(Calendar.YEAR);

        int startAge = 16;
        int minimumYear = mCurrentYear - 86;
        int maxYear = mCurrentYear - MINIMUM_AGE;

        mAgeHashMap = new HashMap<>();
        mAgeSelections = new ArrayList<>();

        // With current year N, years run from N-16 down to N-86, so the list holds 71 labels,
        // youngest first, from "16 (N-16)" to "86 (N-86)".
        for (int currentYear = maxYear; currentYear >= minimumYear; currentYear--) {
            String key = "" + startAge + " " + "(" + currentYear + ")";
            String value = String.valueOf(startAge);
            mAgeHashMap.put(key, value);

            // Setting items to selection array
            mAgeSelections.add(key);

            startAge += 1;
        }
    }

    public ArrayList<String> getAgeSelections() {
        return mAgeSelections;
    }

    public String getBirthYear(String key) {
        String ageString = mAgeHashMap.get(key);
        // A label not produced by the constructor gives null.
        if (ageString == null) {
            return null;
        } else {
            return String.valueOf(mCurrentYear - Integer.parseInt(ageString));
        }
    }
}
