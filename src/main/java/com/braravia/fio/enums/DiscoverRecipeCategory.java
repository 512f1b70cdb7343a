/*
 * Lists the four recipe categories, each with a numeric id, a label string resource and a
 * zero-based summary position taken from that id.
 */
package com.braravia.fio.enums;

import com.braravia.fio.R;

public enum DiscoverRecipeCategory {
    Breakfast(3),
    Lunch(1),
    Dinner(2),
    Snack(5);

    private final int id;

    DiscoverRecipeCategory(int id) {
        this.id = id;
    }

    public int getLabelRes() {
        switch (this) {
            case Breakfast:
                return R.string.discover_recipe_category_breakfast;
            case Lunch:
                return R.string.discover_recipe_category_lunch;
            case Dinner:
                return R.string.discover_recipe_category_dinner;
            case Snack:
                return R.string.discover_recipe_category_snack;
        }
        // Each declared constant returns before reaching this line; the compiler still needs it
        // because a switch over an enum is not treated as exhaustive.
        return 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Subtracts one from the id, so Lunch (1) gives 0, Dinner (2) gives 1, Breakfast (3) gives 2
     * and Snack (5) gives 4.
     */
    public int getIndexInSummary() {
        return this.id - 1;
    }
}
