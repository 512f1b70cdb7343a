package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a titled list of audio tracks.
 */
public class Playlist {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("albums")
    private List<Album> albums;

    public String getTitle() {
        return title;
    }

    /**
     * Tracks come in the order the server sent them; null when "albums" is missing.
     */
    public List<Album> getAlbums() {
        return albums;
    }
}
