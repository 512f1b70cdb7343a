/*
 * Gson-mapped article record that also serves as a card through the shared card display interface.
 * The card getters return the raw fields unchanged, and both subtitle variants ignore their
 * Context. A click passes this object to the article detail route.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.NavigationUtil;
import com.google.gson.annotations.SerializedName;

public class Article implements CardDisplayInterface {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("content_html")
    private String contentHtml;
    @SerializedName("article_type")
    private int articleType;
    @SerializedName("publish_date")
    private String publishDate;


    /**
     * getId is part of the card interface, so card lists identify articles by this server id.
     */
    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public int getArticleType() {
        return articleType;
    }

    @Override
    public String getCardTitle() {
        return title;
    }

    @Override
    public String getCardImageUrl() {
        return imageUrl;
    }

    @Override
    public String getCardSubtitle(Context context) {
        return subtitle;
    }

    /**
     * Returns the same subtitle as the card, so search results and cards show the same text for
     * articles.
     */
    @Override
    public String getAlgoliaSubtitle(Context context) {
        return subtitle;
    }

    @Override
    public String getCardDescription() {
        return getDescription();
    }

    @Override
    public void handleCardClicked(Context context) {
        NavigationUtil.routeToArticleDetailActivity(context, this);

    }

    /**
     * Articles are never locked, whatever the server sends.
     */
    @Override
    public boolean isLocked() {
        return false;
    }

}
