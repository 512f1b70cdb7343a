/*
 * Page counter for paged listing loads, starting at page 1, with a next page assumed available
 * until a caller clears the flag.
 */
package com.braravia.fio.retrofit.model.base;

public abstract class DiscoverPageable {

    private int page = 1;
    private boolean nextPageAvailable = true;

    public int getPage() {
        return page;
    }

    /**
     * Advances the counter before returning it, so the first call yields 2 and each later call
     * moves one page further.
     */
    public int getNextPage() {
        ++page;
        return page;
    }

    public void incrementPage() {
        ++page;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        this.nextPageAvailable = nextPageAvailable;
    }
}
