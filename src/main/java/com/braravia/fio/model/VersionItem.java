package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the launch version check: the latest published version, the oldest one still
 * supported, and whether the version that asked must update.
 */
public class VersionItem {

    @SerializedName("latest_version")
    private String latestVersion;
    @SerializedName("min_version")
    private String minVersion;
    /**
     * This arrives as a number, not a JSON boolean, so it is read into an int. A missing key gives
     * 0, which means no forced update.
     */
    @SerializedName("is_force_update")
    private int isForceUpdate;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    /**
     * Only 1 counts as true.
     */
    public boolean isForceUpdate() {
        return isForceUpdate == 1;
    }
}
