/*
 * Gson-mapped mind content item shown as a card, where the type id decides which fields feed the
 * card. Read items with a nested article borrow its title, image and subtitle. Wallpaper and
 * reflection items use the wallpaper image, and every other item uses its own fields. A click
 * routes to the mind detail screen with this object and a false flag.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.NavigationUtil;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Mind implements CardDisplayInterface {


    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("author")
    private String author;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("stream_url")
    private String streamUrl;
    @SerializedName("wallpaper_url")
    private String wallpaperUrl;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("publish_date")
    private String publishDate;
    @SerializedName("mind_type_id")
    private int mindTypeId;
    @SerializedName("article")
    private Article article;
    @SerializedName("trainer")
    private Trainer trainer;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getCardTitle() {
        // When a Read item has no article, the item's own title is used instead.
        if (mindTypeId == Type.Read && article != null) {
            return article.getTitle();
        } else {
            return title;
        }
    }

    @Override
    public String getCardImageUrl() {
        // Example: type 2 or 3 returns wallpaperUrl, while type 1, or type 4 without an article,
        // falls through to imageUrl.
        if (mindTypeId == Type.Read && article != null) {
            return article.getCardImageUrl();
        } else if (mindTypeId == Type.Wallpapers || mindTypeId == Type.Reflection) {
            return wallpaperUrl;
        } else {
            return imageUrl;
        }
    }

    @Override
    public String getCardSubtitle(Context context) {
        if (mindTypeId == Type.Read && article != null) {
            return article.getCardSubtitle(context);
        } else {
            return author;
        }

    }

    /**
     * Search results always show the author, even for Read items whose card subtitle comes from
     * the article.
     */
    @Override
    public String getAlgoliaSubtitle(Context context) {
        return author;
    }

    @Override
    public String getCardDescription() {
        return getDescription();
    }

    @Override
    public void handleCardClicked(Context context) {
        NavigationUtil.routeToMindDetail(context, this, false);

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

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getWallpaperUrl() {
        return wallpaperUrl;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getMindTypeId() {
        return mindTypeId;
    }

    public Article getArticle() {
        return article;
    }

    public Trainer getTrainer() {
        return trainer;
    }

    /**
     * Only 0 locks the item; any other isFree value counts as free.
     */
    @Override
    public boolean isLocked() {
        return isFree == 0;
    }


    /**
     * Source-retention holder for the int values compared against mindTypeId, so it leaves nothing
     * at runtime. An id outside 1 to 4 takes the default branches above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        public static final int Watch = 1;
        public static final int Wallpapers = 2;
        public static final int Reflection = 3;
        public static final int Read = 4;

    }
}
