/*
 * Range checks for body measurements. Height and weight bounds are inclusive: height 100 to 250,
 * weight 20 to 250. Body fat must be above 2 and at most 100.
 */
package com.braravia.fio.util;

public class ValidateUtil {

    public static boolean checkHeight(int height) {
        if (height < 100 || height > 250) {
            return false;
        }
        return true;
    }

    public static boolean checkWeight(double weight) {
        if (weight < 20 || weight > 250) {
            return false;
        }
        return true;
    }

    public static boolean checkBodyFat(double bodyFat) {
        // The lower bound is exclusive: 2.0 fails, while 2.1 and 100.0 pass.
        if (bodyFat <= 2.0f || bodyFat > 100.0d) {
            return false;
        }
        return true;
    }

}
