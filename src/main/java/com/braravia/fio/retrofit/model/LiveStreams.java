/*
 * Gson-mapped pair of live-stream lists, upcoming and previous, as sent by the server.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class LiveStreams {
    @SerializedName("livestream_upcoming")
    private List<LiveStream> upcomingLiveStreams;
    @SerializedName("livestream_previous")
    private List<LiveStream> previousLiveStreams;

    /**
     * Takes the first upcoming entry as the next stream, so it relies on the server's order; an
     * empty list gives null.
     */
    @Nullable
    public LiveStream getUpcomingLiveStream() {
        if (!upcomingLiveStreams.isEmpty()) return upcomingLiveStreams.get(0);
        return null;
    }

    public List<LiveStream> getUpcomingLiveStreams() {
        return upcomingLiveStreams;
    }

    public List<LiveStream> getPreviousLiveStreams() {
        return previousLiveStreams;
    }

}
