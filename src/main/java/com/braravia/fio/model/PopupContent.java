/*
 * Holds a popup's title, body and banner drawable resource, set in the constructor; the fields are
 * package-private, so other classes in this package can change them.
 */
package com.braravia.fio.model;

import androidx.annotation.DrawableRes;

public class PopupContent {

    String title;
    String body;
    @DrawableRes
    int bannerDrawableRes;

    public PopupContent(String title, String body, @DrawableRes int bannerDrawableRes){
        this.title = title;
        this.body = body;
        this.bannerDrawableRes = bannerDrawableRes;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getBannerDrawableRes() {
        return bannerDrawableRes;
    }
}
