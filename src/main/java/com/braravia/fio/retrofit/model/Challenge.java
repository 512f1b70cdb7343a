/*
 * Gson-mapped challenge record with stream links, a level, and both a reward id and a nested
 * reward object. Date fields stay as server strings. The Date getters parse those strings through
 * the shared date helper on each call rather than caching a result.
 */
package com.braravia.fio.retrofit.model;

import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Challenge {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("content_html")
    private String contentHtml;
    @SerializedName("stream_hd_url")
    private String streamHdUrl;
    @SerializedName("stream_sd_url")
    private String streamSdUrl;
    @SerializedName("reward_id")
    private int rewardId;
    @SerializedName("publish_date")
    private String publishDate;
    @SerializedName("publish_end_time")
    private String publishEndTime;
    @SerializedName("level")
    private int level;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("reward")
    private Reward reward;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getContentHtml() {
        return contentHtml;
    }


    public String getStreamHdUrl() {
        return streamHdUrl;
    }


    public String getStreamSdUrl() {
        return streamSdUrl;
    }

    public int getRewardId() {
        return rewardId;
    }

    /**
     * Parses publishDate again on each call, and no getter exposes the raw publish string, unlike
     * the end time.
     */
    public Date getPublishDate() {
        return DateTimeUtil.strTimeToDate(publishDate);
    }

    public Date getPublishEndDate() {
        return DateTimeUtil.strTimeToDate(publishEndTime);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Raw end-time string as received, the unparsed form of what getPublishEndDate returns.
     */
    public String getPublishEndTime() {
        return publishEndTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    /**
     * Nested reward object sent alongside rewardId; the two are mapped from separate JSON keys.
     */
    public Reward getReward() {
        return reward;
    }

}
