/*
 * Drives the control screen for one mind reflection. It shows the title and author of a Mind
 * parsed in onCreate from the hosting activity's "mind" intent extra. It also offers a favorite
 * toggle, an ambient sound picker and an ambient volume bar. bind(), called after onViewCreated
 * has found every view, restores the saved sound and volume from PrefUtil. It attaches the volume
 * listener, which broadcasts each change locally as "ambient-sound-volume-changed". It also
 * registers for "service-created", which repeats the sound restore. Touches on the ambient
 * controls and every volume change call clearTimeout on the activity when that activity implements
 * ClearTimeoutCallback.
 */
package com.braravia.fio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.adapter.AmbientSoundSelectorsAdapter;
import com.braravia.fio.interfaces.ClearTimeoutCallback;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.service.MusicPlayerService;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.util.PrefUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ReflectionControlFragment extends BaseFragment {
    private ImageButton back;
    private ImageButton mFavorite;

    private TextView mTitle;

    /**
     * Null when there was no activity in onCreate; Gson also returns null for a missing extra.
     * bind and checkFav guard against that.
     */
    private Mind mindModel;
    /**
     * Mirrors the last checkFav result; a favorite click asks for its negation.
     */
    private boolean isFavorite;
    private TextView mSubtitle;

    private ImageView mAudioLow;
    private SeekBar mAmbientPlayerVolumeSeekBar;

    private ViewGroup mAmbientSoundPlayerContainer;
    private RecyclerView mAmbientSoundRecycler;

    /**
     * Re-applies the saved ambient sound selection once the player service announces it was
     * created. It is registered in bind and unregistered in onDestroy.
     */
    private BroadcastReceiver mMusicPlayerServiceCreated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("MusicPlayerServiceCreated");
            // get ambient sound selection and select
            String path = PrefUtil.getAmbientSoundSelection(getContext());
            if (!TextUtils.isEmpty(path)) {
                int index = mAmbientSoundAdapter.setSelectedAmbientSound(getContext(), path);
                // A negative index means the adapter matched nothing, so no scroll happens.
                if (index >= 0) {
                    mAmbientSoundRecycler.scrollToPosition(index);
                }
            } else {
                // An empty or missing preference is still passed on, as an empty path.
                int index = mAmbientSoundAdapter.setSelectedAmbientSound(getContext(), "");
                if (index >= 0) {
                    mAmbientSoundRecycler.scrollToPosition(index);
                }
            }
        }
    };

    /**
     * Copies MusicPlayerService.AMBIENT_SOUNDS into a mutable ArrayList for the adapter.
     */
    private final List<String> mAmbientSoundList = new ArrayList<>(Arrays.asList(MusicPlayerService.AMBIENT_SOUNDS));

    private AmbientSoundSelectorsAdapter mAmbientSoundAdapter = new AmbientSoundSelectorsAdapter(mAmbientSoundList, 0);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Parses the model from JSON held in the activity's intent, so every fragment of that
            // activity sees the same Mind.
            mindModel = new Gson().fromJson(getActivity().getIntent().getStringExtra("mind"), Mind.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_reflection_control, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back = view.findViewById(R.id.ib_back);
        mFavorite = view.findViewById(R.id.ib_favorite);
        mTitle = view.findViewById(R.id.tv_reflection_control_title);
        mSubtitle = view.findViewById(R.id.tv_reflection_control_subtitle);

        mAmbientPlayerVolumeSeekBar = view.findViewById(R.id.sb_music_player_ambient_volume_control);
        mAudioLow = view.findViewById(R.id.iv_music_player_audio_low);

        mAmbientSoundPlayerContainer = view.findViewById(R.id.ll_ambient_sound_player);
        mAmbientSoundRecycler = view.findViewById(R.id.rv_ambient_sound);


        // Finishes the whole hosting activity instead of popping a back stack entry.
        back.setOnClickListener(v -> {
            Timber.d("onBackClicked");
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        view.findViewById(R.id.ib_more).setOnClickListener(v -> {
            // The listener is null until setListener is called, and again after onDetach.
            if (listener != null) {
                listener.onMoreClicked();
            }
        });

        mAudioLow.setOnClickListener(v -> {
            Timber.d("audioLowClicked");
            // setProgress(0) fires onProgressChanged, which switches the icon to sound-off and
            // broadcasts a volume of 0.
            mAmbientPlayerVolumeSeekBar.setProgress(0);
        });

        // touches on the ambient sound player reset the timeout and are consumed here
        mAmbientSoundPlayerContainer.setOnTouchListener((v, event) -> {
            Timber.d("onTouchAmbientSoundPlayer");
            clearTimeout();
            return true; // block parent view
        });

        // Returns false so the RecyclerView still scrolls and handles the touch; only the timeout
        // reset is added.
        mAmbientSoundRecycler.setOnTouchListener((v, event) -> {
            clearTimeout();
            return false;
        });

        // Requests the opposite of the current state. On success checkFav re-reads the stored
        // state and redraws the icon; on error the icon stays as it was.
        mFavorite.setOnClickListener(v -> FavoriteUtil.updateFavorite(getActivity(), mindModel, !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
            @Override
            public void onSuccess() {
                checkFav();
            }

            @Override
            public void onError() {

            }
        }));

        // Runs last because it uses every view found above.
        bind();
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
    public void onDestroy() {
        if (getContext() != null) {
            // Registration happens in bind, but removal waits for fragment destruction rather than
            // view destruction.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMusicPlayerServiceCreated);
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void bind() {
        // Without a model, title and subtitle keep whatever the layout defines.
        if (mindModel != null) {
            mTitle.setText(mindModel.getTitle());
            mSubtitle.setText(mindModel.getAuthor());
        }

        mAmbientSoundRecycler.setAdapter(mAmbientSoundAdapter);

        // get ambient sound selection and select
        String path = PrefUtil.getAmbientSoundSelection(getContext());
        if (!TextUtils.isEmpty(path)) {
            int index = mAmbientSoundAdapter.setSelectedAmbientSound(getContext(), path);
            if (index >= 0) {
                mAmbientSoundRecycler.scrollToPosition(index);
            }
        } else {
            int index = mAmbientSoundAdapter.setSelectedAmbientSound(getContext(), "");
            if (index >= 0) {
                mAmbientSoundRecycler.scrollToPosition(index);
            }
        }

        // get ambient sound volume from preferences; set default otherwise
        float volume = PrefUtil.getAmbientSoundVolume(getContext());
        Timber.d("ambientSoundVolume %f", volume);
        // A stored volume of 0 or less counts as unset and falls back to the service default;
        // otherwise, for example, 0.5 gives progress 50, and the int cast drops any fraction.
        if (volume > 0) {
            mAmbientPlayerVolumeSeekBar.setProgress((int) (volume * 100));
        } else {
            // Progress is set before the change listener is attached, so restoring the saved value
            // broadcasts nothing.
            mAmbientPlayerVolumeSeekBar.setProgress(Math.round(MusicPlayerService.AMBIENT_PLAYER_VOLUME * 100));
        }
        mAmbientPlayerVolumeSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        mAmbientPlayerVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    mAudioLow.setImageResource(R.drawable.icon_audio_sound_off);
                } else {
                    mAudioLow.setImageResource(R.drawable.icon_audio_sound_low);
                }
                // Any progress change, whether by touch, the mute icon or the adapter, resets the
                // activity's timeout.
                clearTimeout();

                // broadcast the new ambient sound volume
                Intent volumeChangedIntent = new Intent("ambient-sound-volume-changed");
                // The float cast avoids integer division. With a max of 100, progress 50 sends
                // 0.5, where integer division would have sent 0.
                volumeChangedIntent
                        .putExtra("ambient-sound-volume",
                                (float) seekBar.getProgress() / seekBar.getMax());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(volumeChangedIntent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMusicPlayerServiceCreated,
                    new IntentFilter("service-created"));
        }

        mAmbientSoundAdapter.setAmbientSoundSelectedListener(new AmbientSoundSelectorsAdapter.OnAmbientSoundSelectedListener() {
            @Override
            public void onSelected(int index) {
            }

            @Override
            public void ambientSoundVolumeChanged(float volume) {
                // Converts the adapter's 0..1 volume to progress; this fires onProgressChanged,
                // which rebroadcasts the value.
                mAmbientPlayerVolumeSeekBar.setProgress((int) (volume * 100));
            }
        });

        // update favorite state
        checkFav();
    }

    void clearTimeout() {
        Timber.d("clearTimeout");
        // Calls the activity only when it implements ClearTimeoutCallback; other hosts make this a
        // no-op.
        if (getActivity() != null && getActivity() instanceof ClearTimeoutCallback) {
            ((ClearTimeoutCallback) getActivity()).clearTimeout();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so clicks after detach do not reach the old host.
        listener = null;
    }

    private FragmentInteractionListener listener;

    public void setListener(FragmentInteractionListener listener) {
        this.listener = listener;
    }

    private void checkFav() {
        // A null mindModel shows the favorite as off.
        if (mindModel != null && FavoriteUtil.checkIsFavorite(mindModel.getId(), "mind")) {
            isFavorite = true;
            mFavorite.setImageResource(R.drawable.ic_favourite_on);
        } else {
            isFavorite = false;
            mFavorite.setImageResource(R.drawable.ic_favourite_off);
        }
    }

    /**
     * Implemented by the host to handle the "more" button.
     */
    public interface FragmentInteractionListener {
        void onMoreClicked();
    }
}
