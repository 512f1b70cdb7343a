/*
 * Stand-in for Algolia's Android client (com.algolia.search.saas), which no Maven registry serves
 * and which can only reach Algolia's own hosts: the app's search is answered by the stand-in
 * backend in stubs/server instead. Only the members the app calls are here.
 */
package com.algolia.search.saas;

/**
 * One query of a multi-index request, aimed at the named index.
 */
public class IndexQuery {

    private final String mIndexName;
    private final Query mQuery;

    public IndexQuery(String indexName, Query query) {
        mIndexName = indexName;
        mQuery = query;
    }

    String getIndexName() {
        return mIndexName;
    }

    Query getQuery() {
        return mQuery;
    }
}
