/*
 * Declares two no-argument callbacks, selected and volumeChanged, with no payload.
 */
package com.braravia.fio.interfaces;

public interface AmbientSoundPlayerCallbacks {
    void selected();
    void volumeChanged();
}
