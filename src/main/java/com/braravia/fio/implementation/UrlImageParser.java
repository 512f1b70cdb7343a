package com.braravia.fio.implementation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.braravia.fio.custom.UrlDrawable;
import com.squareup.picasso.Picasso;

/**
 * Html.ImageGetter that returns a placeholder at once and fills it with a downloaded image later,
 * redrawing the TextView when it arrives.
 */
public class UrlImageParser implements Html.ImageGetter {
    private static final String TAG = "UrlImageParser";

    Context c;
    TextView container;


    /***
     * Construct the URLImageParser which will execute AsyncTask and refresh the container
     */
    public UrlImageParser(TextView t, Context c) {
        this.c = c;
        container = t;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d(TAG, "getDrawable: " + source);
        UrlDrawable urlDrawable = new UrlDrawable();

        // get the actual source
        ImageGetterAsyncTask asyncTask =
                new ImageGetterAsyncTask(c, urlDrawable);

        // Runs on AsyncTask's default serial executor, so several images in one text download one
        // after another.
        asyncTask.execute(source);

        // Always logs the placeholder's width before the download has finished.
        Log.d(TAG, "getDrawable: " + urlDrawable.getIntrinsicWidth());

        // return reference to URLDrawable which will asynchronously load the image specified in the src tag
        return urlDrawable;
    }

    /**
     * Background process to download image from url (http/https)
     */
    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        UrlDrawable urlDrawable;
        Context context;

        public ImageGetterAsyncTask(Context context, UrlDrawable drawable) {
            this.urlDrawable = drawable;
            this.context = context;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            String source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // the image could not be loaded
            if (result == null) {
                // On failure the placeholder stays empty and the text is not re-set.
                return;
            }
            Log.d(TAG, "onPostExecute: " + result.getIntrinsicWidth());
            // set the correct bound according to the result from HTTP call

            urlDrawable.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());

            // change the reference of the current drawable to the result from the HTTP call
            urlDrawable.drawable = result;

            // redraw the image by invalidating the container
            UrlImageParser.this.container.setText(UrlImageParser.this.container.getText());
            UrlImageParser.this.container.invalidate();
        }

        /***
         * Get the Drawable from URL
         */
        public Drawable fetchDrawable(String urlString) {
            try {
                // Picasso's blocking get is only valid off the main thread, which doInBackground
                // provides.
                Bitmap bitmap = Picasso.get().load(urlString).get();
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                return drawable;
            } catch (Exception e) {
                return null;
            }
        }

    }


}
