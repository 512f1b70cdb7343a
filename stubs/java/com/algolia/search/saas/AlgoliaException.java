/*
 * Stand-in for Algolia's Android client (com.algolia.search.saas), which no Maven registry serves
 * and which can only reach Algolia's own hosts: the app's search is answered by the stand-in
 * backend in stubs/server instead. Only the members the app calls are here.
 */
package com.algolia.search.saas;

/**
 * A failed search request: the server's message, or the network error that stopped it.
 */
public class AlgoliaException extends Exception {

    public AlgoliaException(String message) {
        super(message);
    }

    public AlgoliaException(String message, Throwable cause) {
        super(message, cause);
    }
}
