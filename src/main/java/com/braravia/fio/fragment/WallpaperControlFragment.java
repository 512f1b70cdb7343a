/*
 * Overlay controls for a wallpaper screen: shows a Mind item's title and subtitle, with back, more
 * and favorite buttons. onCreate reads the Mind from the host activity's "mind" intent extra as
 * Gson JSON. onViewCreated binds the views, then bind fills the text and checkFav sets the
 * favorite icon. "More" clicks go to a listener that the host sets with setListener; it is cleared
 * on detach.
 */
package com.braravia.fio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.util.FavoriteUtil;
import com.google.gson.Gson;

import timber.log.Timber;

public class WallpaperControlFragment extends BaseFragment {

    private ImageButton back;

    private ImageButton mFavorite;
    private boolean isFavorite;
    private FragmentInteractionListener listener;
    private Mind mindModel;
    private TextView mTitle;
    private TextView mSubtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // If the extra is absent, fromJson yields null and mindModel stays null, in which case
            // bind leaves the text unset.
            mindModel = new Gson().fromJson(getActivity().getIntent().getStringExtra("mind"), Mind.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_wallpaper_control, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        back = view.findViewById(R.id.ib_back);
        mFavorite = view.findViewById(R.id.ib_favorite);

        mTitle = view.findViewById(R.id.tv_wallpaper_control_title);
        mSubtitle = view.findViewById(R.id.tv_wallpaper_control_subtitle);

        back.setOnClickListener(v -> {
            Timber.d("onBackClicked");
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        view.findViewById(R.id.ib_more).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClicked();
            }
        });

        // Sends the inverse of the cached isFavorite; the icon and flag change only after
        // onSuccess re-reads the stored state, and errors leave both unchanged.
        mFavorite.setOnClickListener(view1 -> FavoriteUtil.updateFavorite(getActivity(), mindModel, !isFavorite,
                new FavoriteUtil.UpdateFavoriteCallback() {
                    @Override
                    public void onSuccess() {
                        checkFav();
                    }

                    @Override
                    public void onError() {

                    }
                }));

        bind();
        // Runs after the views are bound, because it sets the icon on mFavorite.
        checkFav();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void bind() {
        if (mindModel != null) {
            mTitle.setText(mindModel.getTitle());
            mSubtitle.setText(mindModel.getSubtitle());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, "more" clicks are ignored through the null check.
        listener = null;
    }

    public void setListener(FragmentInteractionListener listener) {
        this.listener = listener;
    }

    public interface FragmentInteractionListener {
        void onMoreClicked();
    }

    private void checkFav() {
        // Caches the stored favorite state for this id under type "mind", so the next click
        // toggles from it.
        isFavorite = FavoriteUtil.checkIsFavorite(mindModel.getId(), "mind");

        if (isFavorite)
            mFavorite.setImageResource(R.drawable.ic_favourite_on);
        else
            mFavorite.setImageResource(R.drawable.ic_favourite_off);
    }
}
