/*
 * Shows one article passed in as JSON: the intent extra is parsed into an Article, whose header
 * image, title and subtitle fill the collapsing header inherited from StandardDetailActivity, and
 * whose HTML body is rendered into a TextView with inline images fetched through UrlImageParser.
 * The scroll-past hook is set up before the article is parsed and reads it lazily.
 */
package com.braravia.fio.activity.mind;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.StandardDetailActivity;
import com.braravia.fio.implementation.UrlImageParser;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.retrofit.model.Article;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class ArticleDetailActivity extends StandardDetailActivity {

    public final static String EXTRA_ARTICLE = "article";

    private Article mArticle;

    private TextView mContent;

    @Override
    protected int getDisplayMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before parsing so the scroll-past hook is registered even when the extra is missing
        // and the method returns early.
        initComponents();

        mArticle = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ARTICLE), Article.class);

        // A missing extra makes Gson return null, leaving the header and body empty.
        if (mArticle == null)
            return;

        loadArticle(mArticle);
    }

    private void initComponents() {

        mContent = findViewById(R.id.tv_article_detail_content);

        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return mMainTitle;
            }

            @Override
            public String getTextToShow() {
                // Read on each call rather than captured, so the hook gives an empty title until
                // the article has been parsed.
                if (mArticle != null)
                    return mArticle.getTitle();
                return "";
            }
        });

    }

    private void loadArticle(Article article) {
        Picasso.get()
                .load(article.getImageUrl())
                .into(mCollapsingImage);

        mMainTitle.setText(article.getTitle());
        mMainSubtitle.setText(article.getSubtitle());

        UrlImageParser imageGetter = new UrlImageParser(mContent, this);
        // The image getter is called for each img tag in the HTML, letting UrlImageParser load
        // those images into mContent; no custom tag handler is passed.
        Spanned htmlTag = Html.fromHtml(article.getContentHtml(), imageGetter, null);
        mContent.setText(htmlTag);
    }

}
