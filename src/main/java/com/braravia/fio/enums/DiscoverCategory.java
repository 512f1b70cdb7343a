package com.braravia.fio.enums;

import com.braravia.fio.R;

/**
 * The top-level Discover sections, listed in the category strip in declaration order. Programs
 * must stay first: DiscoverFragment treats index 0 as Programs.
 */
public enum DiscoverCategory {
    /**
     * Declaration order is the strip order, so reordering changes which section each index opens.
     */
    Programs,
    Classes,
    Recipes,
    MealPrep;

    /**
     * Returns 0 only if a new constant is added without a case here, which is not a valid string
     * resource.
     */
    public static int getLabelRes(DiscoverCategory category) {
        switch (category) {
            case Programs:
                return R.string.program;
            case Classes:
                return R.string.workout;
            case Recipes:
                return R.string.recipe;
            case MealPrep:
                return R.string.meal_prep;
        }
        return 0;
    }
}
