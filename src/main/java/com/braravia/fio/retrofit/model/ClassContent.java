/*
 * Gson-mapped class or stream entry holding media links, trainer, tags, equipment and a
 * live-stream window. The start and end strings are parsed on each call, and the timing helpers
 * compare them with the current clock. Their answers therefore change as time passes, so the same
 * object can move from later to now to past. Boxed integers let absent JSON values stay null, and
 * the free-to-watch and minutes getters handle that case.
 */
package com.braravia.fio.retrofit.model;

import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ClassContent {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("archive_image_url")
    private String archiveImageUrl;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("stream_hd_url")
    private String streamHdUrl;
    @SerializedName("stream_sd_url")
    private String streamSdUrl;
    @SerializedName("tags")
    private List<Tag> tags;
    @SerializedName("trainer_id")
    private int trainerId;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("calories")
    private Integer calories;
    @SerializedName("participants")
    private Integer participants;
    @SerializedName("equipment")
    private List<Equipment> equipments;
    @SerializedName("livestream_time_start")
    private String liveStreamTimeStart;
    @SerializedName("livestream_time_end")
    private String liveStreamTimeEnd;
    @SerializedName("is_freetowatch")
    private Integer isFreeToWatch;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("trainer")
    private Trainer trainer;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getArchiveImageUrl() {
        return archiveImageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public Date getLiveStreamStartDate() {
        return DateTimeUtil.strTimeToDate(liveStreamTimeStart);
    }

    public Date getLiveStreamEndDate() {
        return DateTimeUtil.strTimeToDate(liveStreamTimeEnd);
    }

    /**
     * Null-safe: a missing flag or any value other than 1 means not free.
     */
    public boolean isFreeToWatch() { return isFreeToWatch != null && isFreeToWatch == 1; }

    public Integer getDuration() { return duration; }

    /**
     * Integer division by 60 that drops the remainder, e.g. 125 gives 2; a missing duration gives
     * 0.
     */
    public Integer getDurationMins() { return duration == null ? 0 : duration / 60; }

    public List<Equipment> getEquipments() { return equipments; }

    public List<Tag> getTags() { return tags; }

    public Integer getCalories() { return calories; }

    public Trainer getTrainer() { return trainer; }

    public String getLevelName() { return levelName; }

    public Integer getParticipants() { return 0; }

    public String getStreamSdUrl() {
        return streamSdUrl;
    }

    public String getStreamHdUrl() {
        return streamHdUrl;
    }

    /**
     * Both bounds are inclusive, so at the exact start or end instant this is true while
     * isHappeningLater and hasHappened are false.
     */
    public Boolean isHappeningNow() {
        Date startTime = getLiveStreamStartDate();
        Date endTime = getLiveStreamEndDate();
        Date currentDate = new Date();
        return currentDate.compareTo(startTime) >= 0 && currentDate.compareTo(endTime) <= 0;
    }

    /**
     * Positive before the stream starts and negative once it has started, e.g. a start five
     * seconds ahead gives about 5000.
     */
    public long getTimeToStartInMillis() {
        Date currentTime = new Date();
        Date startTime = getLiveStreamStartDate();
        long timeToStart = startTime.getTime() - currentTime.getTime();
        return timeToStart;
    }

    /**
     * Follows the same sign rule as the start countdown, measured against the end time.
     */
    public long getTimeToEndMillis() {
        Date currentTime = new Date();
        Date endTime = getLiveStreamEndDate();
        long timeToEnd = endTime.getTime() - currentTime.getTime();
        return timeToEnd;
    }

    public Boolean isHappeningLater() {
        Date startTime = getLiveStreamStartDate();
        Date currentDate = new Date();
        return currentDate.compareTo(startTime) < 0;
    }

    public Boolean hasHappened() {
        Date endTime = getLiveStreamEndDate();
        Date currentDate = new Date();
        return currentDate.compareTo(endTime) > 0;

    }

    /**
     * Half the duration with integer division, e.g. 125 gives 62.
     */
    public int getDurationToCompletion() {
        return duration / 2;
    }

}
