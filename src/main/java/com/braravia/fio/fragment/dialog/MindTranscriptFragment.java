/*
 * Shows a full-screen dialog with the text of a Mind item, which newInstance passes as a Gson JSON
 * string and onCreate turns back into a Mind. onViewCreated fills the title, subtitle and header
 * image from the item's Article when there is one, rendering the article's HTML body. Otherwise it
 * fills them from the Mind itself and sets no body text. Two listeners then drive the collapsing
 * header: the app bar offset darkens the header image with a black tint whose alpha grows from 20
 * to 100 as the header collapses, and the scroll position shows the toolbar title only once the
 * main title is half scrolled away. onStart makes the window fill the screen.
 */
package com.braravia.fio.fragment.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.Mind;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import timber.log.Timber;

public class MindTranscriptFragment extends AppCompatDialogFragment {

    public final static String TAG = "MindTranscriptFragment";

    public static final String EXTRA_MIND = "mind";

    /**
     * Bounds for the header overlay alpha on the 0 to 255 scale: 20 when the header is fully
     * expanded and 100 when it is fully collapsed.
     */
    private static final int MAX_IMAGE_OVERLAY_ALPHA = 100;
    private static final int MIN_IMAGE_OVERLAY_ALPHA = 20;

    /**
     * Set only from the arguments, and onViewCreated reads it without a null check, so the
     * fragment must be created through newInstance or given the same argument.
     */
    private Mind mindModel;
    private TextView mTitle;
    private TextView mSubtitle;
    private TextView mContent;
    private TextView mToolbarTitle;
    private AppBarLayout mAppBarLayout;
    private ImageView mAppBarImage;
    private NestedScrollView mScrollView;

    public static MindTranscriptFragment newInstance(Mind mind) {
        MindTranscriptFragment fragment = new MindTranscriptFragment();

        Bundle args = new Bundle();
        // The Mind travels as a JSON string inside the Bundle, and onCreate rebuilds it as a new
        // object, so later changes to the passed object are not seen by the dialog.
        args.putString(MindTranscriptFragment.EXTRA_MIND, (new Gson()).toJson(mind));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity();

        Bundle args = getArguments();

        if (args != null) {
            String mindJson = args.getString(EXTRA_MIND);
            Gson gson = new Gson();
            mindModel = gson.fromJson(mindJson, Mind.class);
        }

        setStyle(DialogFragment.STYLE_NORMAL, R.style.MindTranscriptDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_mind_transcript, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set on the window attributes here, after the dialog window exists, so the animation
        // style applies when the dialog is shown and hidden.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.SlideUpDownAnimationStyle;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitle = view.findViewById(R.id.tv_mind_transcript_title);
        mSubtitle = view.findViewById(R.id.tv_mind_transcript_subtitle);
        mContent = view.findViewById(R.id.tv_mind_transcript_content);
        mToolbarTitle = view.findViewById(R.id.app_bar_toolbar_title);
        mAppBarImage = view.findViewById(R.id.app_bar_image);
        mScrollView = view.findViewById(R.id.nsv_container);
        mAppBarLayout = view.findViewById(R.id.detail_app_bar_layout);

        view.findViewById(R.id.ib_mind_transcript_dismiss)
                .setOnClickListener(view1 -> {
                    dismiss();
                });

        // When present, the Article takes priority for every field shown.
        Article article = mindModel.getArticle();

        if (article != null) {
            mTitle.setText(article.getTitle());
            mSubtitle.setText(article.getSubtitle());

            // Html.fromHtml turns the article's HTML into styled text; the Mind branch below never
            // sets the content view.
            Spanned content = Html.fromHtml(article.getContentHtml());
            mContent.setText(content);

            mToolbarTitle.setText(article.getTitle());

            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this)
                    .load(article.getImageUrl())
                    .into(mAppBarImage);
        } else {
            mTitle.setText(mindModel.getTitle());
            mSubtitle.setText(mindModel.getSubtitle());

            mToolbarTitle.setText(mindModel.getTitle());

            Glide.with(this)
                    .load(mindModel.getImageUrl())
                    .into(mAppBarImage);
        }

        // SRC_OVER draws the tint colour on top of the image, so the tint set below acts as a
        // translucent black overlay instead of replacing the pixels.
        mAppBarImage.setImageTintMode(PorterDuff.Mode.SRC_OVER);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The distance in pixels that the app bar can collapse; the offset below is
                // measured against it.
                int totalScrollRange = appBarLayout.getTotalScrollRange();

                if (totalScrollRange <= -1) {
                    return;
                }

                // this is 0 to 1.0 indicating how far through the animation
                float scrollFactor = Math.abs((float) verticalOffset / totalScrollRange);

                // Maps scrollFactor linearly onto 20 to 100; for example, an offset of -150 with a
                // range of 300 gives 0.5, so the alpha is round(0.5 * 80) + 20 = 60.
                int interpolatedAlphaValue = Math.round((scrollFactor * (MAX_IMAGE_OVERLAY_ALPHA - MIN_IMAGE_OVERLAY_ALPHA))) + MIN_IMAGE_OVERLAY_ALPHA;

                Timber.d("vertical offset %d scrollFactor %f interpolatedAlpha %d", verticalOffset, scrollFactor, interpolatedAlphaValue);

                final int overlayColor = Color.BLACK;
                // Replaces only the alpha of opaque black, giving a dark overlay of the computed
                // strength.
                int alphaOverlayColor = ColorUtils.setAlphaComponent(overlayColor, interpolatedAlphaValue);

                ColorStateList list = ColorStateList.valueOf(alphaOverlayColor);

                // A single-colour state list applies the same overlay in every view state.
                mAppBarImage.setImageTintList(list);
            }
        });

        // Hidden at first because the main title is fully visible before any scrolling.
        mToolbarTitle.setVisibility(View.GONE);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // show the toolbar title once the main title is half scrolled away
                int elevationMidPoint = mTitle.getTop() + (mTitle.getHeight() / 2);

                // For example, a title at top 40 px that is 60 px tall gives a midpoint of 70, so
                // the toolbar title appears once scrollY passes 70 and hides again at 70 or less.
                if (scrollY > elevationMidPoint) {
                    mToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    mToolbarTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
