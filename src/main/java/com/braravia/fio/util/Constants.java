/*
 * Fixed lower and upper bounds for profile height, weight and body fat values.
 */
package com.braravia.fio.util;

public class Constants {

    public static final double PROFILE_MIN_HEIGHT = 100.0;
    public static final double PROFILE_MAX_HEIGHT = 250.0;
    public static final double PROFILE_MIN_WEIGHT = 20.0;
    public static final double PROFILE_MAX_WEIGHT = 250.0;
    public static final double PROFILE_MIN_BODY_FAT = 2.0;
    public static final double PROFILE_MAX_BODY_FAT = 100.0;

}
