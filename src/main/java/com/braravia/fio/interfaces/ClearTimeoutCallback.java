/*
 * A single no-argument callback, clearTimeout, with no payload or result.
 */
package com.braravia.fio.interfaces;

public interface ClearTimeoutCallback {
    void clearTimeout();
}
