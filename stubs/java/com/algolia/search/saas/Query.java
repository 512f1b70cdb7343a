/*
 * Stand-in for Algolia's Android client (com.algolia.search.saas), which no Maven registry serves
 * and which can only reach Algolia's own hosts: the app's search is answered by the stand-in
 * backend in stubs/server instead. Only the members the app calls are here.
 */
package com.algolia.search.saas;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The text to search for and how many hits to return.
 */
public class Query {

    private final String mQuery;
    private Integer mHitsPerPage;

    public Query(String query) {
        mQuery = query;
    }

    public Query setHitsPerPage(int hitsPerPage) {
        mHitsPerPage = hitsPerPage;
        return this;
    }

    /**
     * The query as URL-encoded parameters, e.g. "query=yoga%20flow&hitsPerPage=10".
     */
    String build() {
        StringBuilder params = new StringBuilder();
        if (mQuery != null) {
            params.append("query=").append(encode(mQuery));
        }
        if (mHitsPerPage != null) {
            if (params.length() > 0) {
                params.append('&');
            }
            params.append("hitsPerPage=").append(mHitsPerPage);
        }
        return params.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
