/*
 * Builds one renderer's rows from the mapped track info and keeps the current choice as a disabled
 * flag plus at most one override. init fills the rows and checks the one that matches the given
 * choice. A click rewrites that flag and override, rechecks every row through updateChecks and
 * reports the new choice. Call setShowDisableOption before init, because the "None" row is only
 * added while init builds the rows.
 */
package com.norretra.ios.exoPlayer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.norretra.ios.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of one renderer's tracks in the track selection dialog: an optional "None" row that
 * turns the renderer off, an "Auto" row that lets the player choose, and one row per playable
 * track. One row is checked; each click reports the choice to the listener.
 */
public class TrackSelectionView extends LinearLayout {

    /** Told of each change of the choice. */
    public interface TrackSelectionListener {
        /**
         * isDisabled true with an empty list means "None"; false with an empty list means "Auto";
         * false with one override means that track.
         */
        void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    private final TrackNameProvider trackNameProvider;
    private boolean showDisableOption;
    private boolean isDisabled;
    /**
     * Holds no more than one override; both init and each click replace it as a whole.
     */
    private List<DefaultTrackSelector.SelectionOverride> overrides = Collections.emptyList();
    @Nullable
    private TrackSelectionListener listener;
    @Nullable
    private SimpleExoPlayer player;
    private final List<CheckedTextView> trackRows = new ArrayList<>();
    @Nullable
    private CheckedTextView disableRow;
    @Nullable
    private CheckedTextView defaultRow;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        trackNameProvider = new DefaultTrackNameProvider(getResources());
    }

    public void setShowDisableOption(boolean showDisableOption) {
        this.showDisableOption = showDisableOption;
    }

    public void init(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int rendererIndex,
            boolean isDisabled,
            List<DefaultTrackSelector.SelectionOverride> overrides,
            @Nullable TrackSelectionListener listener,
            @Nullable SimpleExoPlayer player) {
        this.isDisabled = isDisabled;
        // Only the first override is kept. If it covers several tracks, for example group 0 with
        // tracks 1 and 2, the rows (0,1) and (0,2) are both checked.
        this.overrides = overrides == null || overrides.isEmpty()
                ? Collections.emptyList() : Collections.singletonList(overrides.get(0));
        this.listener = listener;
        this.player = player;
        // Clearing the views and the row list lets init be called again without doubling the rows.
        removeAllViews();
        trackRows.clear();

        if (showDisableOption) {
            disableRow = addRow(getContext().getString(R.string.exo_track_selection_none), null);
        }
        // Row tags tell the kinds apart: None and Auto carry null, and each track row carries its
        // own override.
        defaultRow = addRow(getContext().getString(R.string.exo_track_selection_auto), null);

        TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // Only tracks the renderer reports as handled get a row, so a group may show fewer
                // rows than it has tracks.
                if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) != C.FORMAT_HANDLED) {
                    continue;
                }
                // Each row's override names its group and only its own track index, which
                // onRowClicked sends back as the new choice.
                trackRows.add(addRow(trackNameProvider.getTrackName(group.getFormat(trackIndex)),
                        new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)));
            }
        }
        updateChecks();
    }

    private CheckedTextView addRow(CharSequence text, @Nullable DefaultTrackSelector.SelectionOverride override) {
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, this, false);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // updateChecks reads tags only from trackRows, so the null tags of None and Auto are never
        // used there.
        row.setTag(override);
        row.setOnClickListener(this::onRowClicked);
        addView(row);
        return row;
    }

    private void onRowClicked(View view) {
        // Rows are matched by identity, since the None and Auto rows both carry a null tag.
        if (view == disableRow) {
            isDisabled = true;
            overrides = Collections.emptyList();
        } else if (view == defaultRow) {
            isDisabled = false;
            overrides = Collections.emptyList();
        } else {
            isDisabled = false;
            // Clicking a track row replaces any earlier choice and clears the disabled flag.
            overrides = Collections.singletonList((DefaultTrackSelector.SelectionOverride) view.getTag());
        }
        updateChecks();
        if (listener != null) {
            listener.onTrackSelectionChanged(isDisabled, overrides);
        }
    }

    private void updateChecks() {
        if (disableRow != null) disableRow.setChecked(isDisabled);
        // Auto is checked only when the renderer is on and no track is forced.
        if (defaultRow != null) defaultRow.setChecked(!isDisabled && overrides.isEmpty());
        DefaultTrackSelector.SelectionOverride chosen = overrides.isEmpty() ? null : overrides.get(0);
        for (CheckedTextView row : trackRows) {
            DefaultTrackSelector.SelectionOverride rowOverride = (DefaultTrackSelector.SelectionOverride) row.getTag();
            // tracks[0] is the row's one track; a disabled renderer unchecks every track row
            // whatever the override says.
            row.setChecked(!isDisabled && chosen != null && chosen.groupIndex == rowOverride.groupIndex
                    && chosen.containsTrack(rowOverride.tracks[0]));
        }
    }
}
