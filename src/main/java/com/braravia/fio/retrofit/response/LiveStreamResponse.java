/*
 * Holds two lists of LiveStream, parsed from livestream_upcoming and livestream_previous, and
 * reads each one through getData(). It also adds a helper that picks the first upcoming stream.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.LiveStream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class LiveStreamResponse extends ServerResponse<LiveStreamResponse> {

    /**
     * Returns the head of the upcoming list, or null when that list is empty; for example, [a, b]
     * yields a. The list must not be null, because isEmpty is called on it directly.
     */
    @Nullable
    public LiveStream getUpcomingLiveStream() {
        List<LiveStream> upcomingLiveStreams = getData().upcomingLiveStreams;
        if (!upcomingLiveStreams.isEmpty()) {
            return upcomingLiveStreams.get(0);
        }
        return null;
    }

    @SerializedName("livestream_upcoming")
    private List<LiveStream> upcomingLiveStreams;

    @SerializedName("livestream_previous")
    private List<LiveStream> previousLiveStreams;

    public List<LiveStream> getUpcomingLiveStreams() {
        return getData().upcomingLiveStreams;
    }

    public List<LiveStream> getPreviousLiveStreams() {
        return getData().previousLiveStreams;
    }
}
