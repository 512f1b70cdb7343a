/*
 * A RecyclerView that fills itself with the MusicPlayerService ambient sound names as soon as it
 * is built. Both constructors copy the sound array into a list and attach an
 * AmbientSoundSelectorsAdapter with that list and 0.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.adapter.AmbientSoundSelectorsAdapter;
import com.braravia.fio.service.MusicPlayerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AmbientSoundRecyclerWidget extends RecyclerView {

    private static final String TAG = "AmbientSoundRecyclerWidget";

    private List<String> mSelections = new ArrayList<>();

    public AmbientSoundRecyclerWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public AmbientSoundRecyclerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The array is copied into this list, so the adapter holds the list rather than the array.
        mSelections.addAll(Arrays.asList(MusicPlayerService.AMBIENT_SOUNDS));
        setAdapter(new AmbientSoundSelectorsAdapter(mSelections, 0));
    }
}
