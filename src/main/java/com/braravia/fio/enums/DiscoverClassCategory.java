package com.braravia.fio.enums;

import com.braravia.fio.R;

/**
 * Workout levels shown as the Classes tabs. Each id is sent to the server as the level category
 * and also locates that level's listing in the summary list.
 */
public enum DiscoverClassCategory {
    /**
     * Ids must stay consecutive from 1, because getIndexInSummary subtracts 1. A gap would point
     * at the wrong listing, and an id of 0 would give index -1.
     */
    Beginner(1),
    Intermediate(2),
    Advanced(3);

    private final int id;

    DiscoverClassCategory(int id) {
        this.id = id;
    }

    /**
     * Returns 0 only if a new constant is added without a case here, which is not a valid string
     * resource.
     */
    public int getLabelRes() {
        switch (this) {
            case Beginner:
                return R.string.discover_class_category_beginner;
            case Intermediate:
                return R.string.discover_class_category_intermediate;
            case Advanced:
                return R.string.discover_class_category_advanced;
        }
        return 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Ids start at 1, so Beginner (1) maps to index 0 and Advanced (3) to index 2.
     */
    public int getIndexInSummary() {
        return this.id - 1;
    }
}
