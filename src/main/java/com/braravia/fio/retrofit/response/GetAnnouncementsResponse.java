/*
 * Response with one list under the key announcements, returned from the getData() object as is.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Announcement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAnnouncementsResponse extends ServerResponse<GetAnnouncementsResponse> {

    @SerializedName("announcements") private List<Announcement> announcements;

    public List<Announcement> getAnnouncements() {
        return getData().announcements;
    }
}
