/*
 * Gson model for one Algolia search response: the hits list of type T plus paging counts and
 * processing time, read only through getters. The empty constructor gives Gson an instance to fill
 * field by field.
 */
package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoliaResponse<T> {

    /**
     * Gson leaves this null when the JSON has no "hits" key, so callers get null rather than an
     * empty list.
     */
    @SerializedName("hits")
    private List<T> hits;

    @SerializedName("mPage")
    private int page;

    @SerializedName("nbHits")
    private int nbHits;

    @SerializedName("hitsPerPage")
    private int hitsPerPage;

    @SerializedName("processingTimeMS")
    private int processingTimeMs;

    public AlgoliaResponse() {

    }

    public List<T> getHits() {
        return hits;
    }

    public int getPage() {
        return page;
    }

    public int getNbHits() {
        return nbHits;
    }

    public int getHitsPerPage() {
        return hitsPerPage;
    }

    public int getProcessingTimeMs() {
        return processingTimeMs;
    }
}
