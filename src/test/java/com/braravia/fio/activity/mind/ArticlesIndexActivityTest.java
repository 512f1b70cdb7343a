package com.braravia.fio.activity.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The articles ("Fitness tips"): their entry on the home screen stays hidden, so the host opens the list by
 * intent. The published articles page by page; an article opens with its text. Never locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesIndexActivityTest {

    @Test
    public void publishedArticlesPageByPageAndOpen() {
        Activity home = ContentSteps.signIn("articles");
        Activity articles = AppHost.start(new Intent(home, ArticlesIndexActivity.class));
        RecyclerView list = articles.findViewById(R.id.rv_base_index);

        ContentSteps.find(articles, "Five habits of consistent movers");
        // This article must not be among the rows shown at first.
        assertFalse(ContentSteps.shows(articles, "Why sleep matters for recovery"));
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        // 13 rows from 2 requests: the second page is short. It ends the list, so the third scroll
        // fetches nothing.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(2, ContentSteps.requests("GET v2 article"));

        ContentSteps.tap(articles, "Posture at your desk");
        Activity article = AppHost.follow(articles);
        assertEquals(ArticleDetailActivity.class, article.getClass());
        ContentSteps.find(article, "Posture at your desk");
        // The article's body text is looked for anywhere in the window.
        assertTrue(ContentSteps.texts(article.getWindow().getDecorView()).contains("A short read from the Fio coaches."));
    }
}
