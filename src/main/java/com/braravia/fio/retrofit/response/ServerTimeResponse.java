/*
 * Turns the server's time string, read via getData(), into a Date by passing it to
 * DateTimeUtil.strTimeToDate on every call.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServerTimeResponse extends ServerResponse<ServerTimeResponse> {
    @SerializedName("time")
    private String time;

    public Date getTime() {
        return DateTimeUtil.strTimeToDate(getData().time);
    }
}
