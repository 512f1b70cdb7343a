package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: {"message": "...", "data": {...}}. Each typed response reads its own fields through getData().
 */
public class ServerResponse<T> {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public String getMessage() {
        return message;
    }

    /**
     * Null when the body has no "data" key; the subclasses' typed getters then throw.
     */
    public T getData() {
        return data;
    }
}
