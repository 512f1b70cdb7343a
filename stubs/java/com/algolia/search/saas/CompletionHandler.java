/*
 * Stand-in for Algolia's Android client (com.algolia.search.saas), which no Maven registry serves
 * and which can only reach Algolia's own hosts: the app's search is answered by the stand-in
 * backend in stubs/server instead. Only the members the app calls are here.
 */
package com.algolia.search.saas;

import org.json.JSONObject;

/**
 * Receives the outcome of an asynchronous request on the main thread: the parsed reply, or the
 * exception when the request failed.
 */
public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
