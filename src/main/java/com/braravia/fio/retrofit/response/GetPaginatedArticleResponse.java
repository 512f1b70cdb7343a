/*
 * Response with a list of articles, offering either the whole list or its first entry, both read
 * from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Article;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPaginatedArticleResponse extends ServerResponse<GetPaginatedArticleResponse> {

    @SerializedName("articles") private List<Article> articles;

    /**
     * Returns null only for an empty list; the list itself must be present.
     */
    public Article getArticle() {
        if (getData().articles.size() == 0) {
            return null;
        } else {
            return getData().articles.get(0);
        }
    }

    public List<Article> getArticles() {
        return getData().articles;
    }
}
