package com.braravia.fio.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.util.Locale;

public class ConverterUtil {

    public static String kgToPounds(String value) {
        return String.format(Locale.getDefault(), "%.2f",
                Double.parseDouble(value) / 0.453592);
    }

    public static String toShortenedFormat(int value) {
        if (value < 1000) return String.valueOf(value); //deal with easy case

        // exp is 1 for thousands and 2 for millions, so 1500 becomes "1.5K". A value of 10^9 or
        // more gives exp 3, and charAt(2) throws.
        int exp = (int) (Math.log(value) / Math.log(1000));

        return String.format("%.1f%c", value / Math.pow(1000, exp), "KM".charAt(exp - 1));
    }

    public static String cmToFootAndInches(String cm) {

        // Convert from cm to whole feet and remaining whole inches
        Double d = Double.valueOf(cm);
        int feet = (int) Math.floor(d / 30.48);
        // For example, 180 cm gives 5 feet and floor(27.6 / 2.54) = 10 inches, so the result is
        // 5'10". Values under 2.54 cm give an empty string.
        int inch = (int) Math.floor((d - (feet * 30.48)) / 2.54);

        // Format as {1}'{2}"
        StringBuilder builder = new StringBuilder();

        if (feet > 0) {
            builder.append(String.format(Locale.getDefault(), "%d'", feet));
        }

        if (inch > 0) {
            builder.append(String.format(Locale.getDefault(), "%d\"", inch));
        }

        return builder.toString();
    }

    public static double kgAndCmToBMI(String kg, String cm) {
        // No guard here, unlike calculateBmi: a height of 0 gives Infinity, and bad strings throw.
        return Double.valueOf(kg) / Math.pow((Double.valueOf(cm) / 100), 2);
    }

    public static String bmiType(double bmi) {
        if (bmi < 18.5) {
            return "Underweight";
        } else if (bmi >= 18.5 && bmi < 25) {
            return "Normal Weight";
        } else if (bmi >= 25 && bmi < 30) {
            return "Overweight";
        } else {
            return "Obese";
        }
    }

    /**
     * Calculate BMI from metric values.
     *
     * @param weightKg body weight in kilograms
     * @param heightCm body height in centimetres
     * @return BMI index
     */
    public static double calculateBmi(double weightKg, int heightCm) {

        // Non-positive inputs return 0 rather than dividing by zero.
        if (weightKg <= 0 || heightCm <= 0) return 0;

        double height = heightCm / 100.0;

        return weightKg / Math.pow(height, 2);
    }

    /**
     * Convert dp to pixels
     *
     * @param x       value in dp
     * @param context
     * @return pixels
     */
    public static float dpToFloatPixels(Context context, int x) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                x,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Convert dp to pixels
     *
     * @param x       value in dp
     * @param context
     * @return pixels
     */
    public static int dpToIntPixels(Context context, int x) {
        return (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                x,
                context.getResources().getDisplayMetrics()
        ));
    }

    /**
     * Convert pixels to dp
     *
     * @param x       base pixels
     * @param context
     * @return dp
     */
    public static float convertPixelsToDp(float x, Context context) {
        // Divides by the density ratio, for example 480 dpi / 160 = 3, so 30 px becomes 10 dp.
        return x / (context.getResources().getDisplayMetrics().densityDpi /
                (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static String double2str(double f) {
        // Up to two decimals with trailing zeros dropped, for example 2.50 becomes "2.5".
        return new DecimalFormat("#.##").format(f);
    }

    public static DecimalFormat getDecimalConverter() {
        return new DecimalFormat("#.##");
    }

    public static double calculateBmr(double weightKg, int heightCm, int age, int gender) {
        if (weightKg <= 0 || heightCm <= 0) return 0;

        double bmr;
        // Gender 1 uses the first coefficient set, and any other value uses the second. Age is not
        // range-checked.
        if (gender == 1) {
            bmr = weightKg * 13.7 + 66.47 + heightCm * 5 - age * 6.8;
        } else {
            bmr = weightKg * 9.6 + 655.1 + heightCm * 1.8 - age * 4.7;
        }

        return bmr;
    }
}
