/*
 * Declares an empty class with no members or behavior.
 */
package com.braravia.fio.utils;

public class AnalyticsUtils {
}
