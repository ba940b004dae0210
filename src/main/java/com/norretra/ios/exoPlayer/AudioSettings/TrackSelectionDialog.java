/*
 * Builds a tabbed dialog that lets the user pick audio, video and text tracks for an ExoPlayer
 * DefaultTrackSelector, then writes the choices back as selector parameters. newInstance reads the
 * selector's current mapped track info and calls setupTracks, which creates one
 * TrackSelectionFragment per selectable renderer and stores an OK callback that later runs
 * applySelections. Each fragment holds the user's disabled flag and overrides, which getIsDisabled
 * and getOverrides read back when OK is pressed. TrackPagerAdapter pages those fragments in a
 * ViewPager2 linked to a TabLayout, and reverses the tab order when the default locale language is
 * Arabic. The dialog has to be built through newInstance, because one re-created without tabs
 * dismisses itself.
 */
package com.norretra.ios.exoPlayer.AudioSettings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import config.AppInstance;

public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Tab fragments keyed by renderer index. SparseArray keeps its keys ascending, so valueAt(n)
     * is the n-th selectable renderer in renderer order.
     */
    private final SparseArray<TrackSelectionFragment> fragments = new SparseArray<>();
    /**
     * Renderer track types in the same order as the values of fragments, since setupTracks adds to
     * both in one ascending loop. configureTab looks titles up in it by that position.
     */
    private final ArrayList<Integer> rendererTypes = new ArrayList();
    /**
     * Set only by setupTracks, and onOkClicked calls it without a null check, so the dialog must
     * come from newInstance.
     */
    private DialogInterface.OnClickListener okListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Creates a dialog for a given {@link DefaultTrackSelector}, whose current selection is
     * used for initialization.
     *
     * @param selector            A {@link DefaultTrackSelector} with current selection that is used to
     *                            populate the dialog.
     *
     * @param onDismissListener   A {@link DialogInterface.OnDismissListener} to be invoked when the dialog is
     *                            dismissed.
     * */
    public static TrackSelectionDialog newInstance(
            DefaultTrackSelector selector,
            DialogInterface.OnDismissListener onDismissListener, SimpleExoPlayer player) {
        // checkNotNull throws when the selector has no current mapping yet. Callers can test for
        // this first with hasSelectableTracks.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                Assertions.checkNotNull(selector.getCurrentMappedTrackInfo());
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        // Captured once, so the OK callback builds on the parameters as they were when the dialog
        // was created, not on later changes to the selector.
        DefaultTrackSelector.Parameters parameters = selector.getParameters();

        trackSelectionDialog.setupTracks(
                mappedTrackInfo,
                parameters,
                (dialog, which) -> applySelections(parameters, mappedTrackInfo, trackSelectionDialog, selector, dialog, which),
                onDismissListener,
                player);
        return trackSelectionDialog;
    }

    private static void applySelections(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog trackSelectionDialog, DefaultTrackSelector selector, DialogInterface dialog, int which) {
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        // Loops over every renderer, not only those with tabs. A renderer without a tab reads as
        // not disabled with no overrides, so any earlier override on it is cleared and it is
        // enabled. Example: with renderers 0 video, 1 audio and 2 text, and tabs only for 1 and 2,
        // renderer 0 ends up enabled with no override.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Overrides.
            builder.clearSelectionOverrides(i)
                    .setRendererDisabled(i, trackSelectionDialog.getIsDisabled(i));
            List<DefaultTrackSelector.SelectionOverride> overrides = trackSelectionDialog.getOverrides(i);
            // Only the first override in the list is applied. An empty list leaves the renderer on
            // the selector's default choice.
            if (!overrides.isEmpty()) {
                builder.setSelectionOverride(
                        i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
            }
        }
        selector.setParameters(builder);
        // Sets a shared flag in AppInstance after every applied selection.
        AppInstance.isDrmEnabled = true;
    }

    /**
     * Returns whether there is at least one selectable track for a given {@link
     * DefaultTrackSelector}.
     * @param trackSelector The {@link DefaultTrackSelector}.
     */
    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        // A null selector, or one without mapped info, counts as having nothing selectable.
        @Nullable
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && hasSelectableTracks(mappedTrackInfo);
    }

    /**
     * Must run before the dialog is shown, because onCreateView and the OK path depend on the
     * fragments and listeners filled here.
     */
    private void setupTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                             DefaultTrackSelector.Parameters parameters, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener, SimpleExoPlayer player) {
        okListener = onClickListener;
        dismissListener = onDismissListener;

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (!isRendererSelectable(mappedTrackInfo, i)) {
                continue;
            }
            int rendererType = mappedTrackInfo.getRendererType(i);
            rendererTypes.add(rendererType);
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            TrackSelectionFragment fragment = new TrackSelectionFragment();
            // Each tab starts from the renderer's current disabled state and from its override for
            // that renderer's track groups, if one exists.
            fragment.configure(mappedTrackInfo, i,
                    parameters.getRendererDisabled(i), parameters.getSelectionOverride(i, trackGroups), player);
            fragments.put(i, fragment);
        }
    }

    /**
     * Throws IllegalArgumentException for types other than video, audio or text. rendererTypes
     * only holds those three, because isRendererSelectable admits no others.
     */
    private static String getTrackTypeTitle(Context context,int trackType) {
        int resourceId;
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                resourceId = R.string.exo_track_selection_title_video;
                break;
            case C.TRACK_TYPE_AUDIO:
                resourceId = R.string.exo_track_selection_title_audio;
                break;
            case C.TRACK_TYPE_TEXT:
                resourceId = R.string.exo_track_selection_title_text;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return context.getString(resourceId);
    }

    private static boolean isRendererSelectable(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        // Text needs at least one group, audio at least two groups, and video at least two tracks
        // inside group 0. For example, an audio renderer with a single group gets no tab.
        if (trackType ==(C.TRACK_TYPE_TEXT)) {
            if (trackGroups.length==0) return false;
        } else if (trackType ==(C.TRACK_TYPE_AUDIO)) {
            if (trackGroups.length<=1) return false;
        } else if (trackType ==(C.TRACK_TYPE_VIDEO)) {
            // Video needs at least two tracks in its first group to be selectable.
            if (trackGroups != null && trackGroups.length > 0 && trackGroups.get(0) != null && trackGroups.get(0).length >= 2) {
            } else return false;
        }
        // Types other than audio, video and text skip the checks above and are rejected here.
        return isTrackType(trackType);
    }

    /** Returns whether there is at least one selectable track in {@code mappedTrackInfo}. */
    public static boolean hasSelectableTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Uses the same test as setupTracks, so true means the dialog will have at least one tab.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isRendererSelectable(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /** Returns whether a renderer is disabled. */
    public boolean getIsDisabled(int rendererIndex) {
        TrackSelectionFragment fragment = fragments.get(rendererIndex);
        // A renderer with no tab reads as enabled.
        return fragment != null && fragment.disabled;
    }

    /** Returns the selection overrides for a renderer. */
    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackSelectionFragment fragment = fragments.get(rendererIndex);
        // Returns the fragment's current list, which onTrackSelectionChanged replaces as the user
        // changes the choice.
        return fragment == null
                ? Collections.emptyList()
                : fragment.overrides;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app language after a configuration change: "ar" when
        // LauncherActivity.languageMode is above 1, otherwise "en".
        if (LauncherActivity.languageMode > 1L) {
            Helper.setLanguage(requireContext(), "ar");
        } else {
            Helper.setLanguage(requireContext(), "en");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A dialog that the system re-creates with its activity has no tabs, which only
        // newInstance gives: the tabs saved with it are not restored either.
        super.onCreate(fragments.size() == 0 ? null : savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system without its tabs and listeners, the dialog closes.
        if (fragments.size() == 0) {
            dismiss();
            return null;
        }
        View rootView = inflater.inflate(R.layout.track_selection_dialog, container, /* attachToRoot=*/ false);
        final TabLayout tabLayout = rootView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton = rootView.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton = rootView.findViewById(R.id.track_selection_dialog_ok_button);
        View singleLineView = rootView.findViewById(R.id.singleLineView);

        // The page count equals the number of fragments, one per selectable renderer.
        TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(this);
        viewPager.setAdapter(trackPagerAdapter);

        // The mediator asks configureTab for each tab's title, and configureTab mirrors the page
        // order that createFragment uses.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(trackPagerAdapter, tab, position));
        tabLayoutMediator.attach();

        // With a single tab, the indicator is hidden and the single line view is shown in its
        // place.
        if (trackPagerAdapter.getItemCount() == 1) {
            tabLayout.setSelectedTabIndicator(0);
            singleLineView.setVisibility(View.VISIBLE);
        }
        final Typeface defaultTypeface;
        // Under Arabic the pages are reversed, so the last position holds the first renderer. The
        // pager starts there and that tab's label is bolded.
        if (trackPagerAdapter.getItemCount() > 1 && Locale.getDefault().getLanguage().equals("ar")) {
            viewPager.setCurrentItem(trackPagerAdapter.getItemCount() - 1, false);
            // Reaches the tab label through the tab strip's child at the tab's position, then that
            // tab view's child at index 1. This depends on the TabLayout's internal views keeping
            // those indexes.
            TextView view1 = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(Objects.requireNonNull(tabLayout.getTabAt(trackPagerAdapter.getItemCount() - 1)).getPosition())).getChildAt(1);
            // The label's typeface before bolding is kept so onTabUnselected can restore it. It
            // may be null, in which case the restore is skipped.
            defaultTypeface = view1.getTypeface();
            view1.setTypeface(Typeface.DEFAULT_BOLD);
        } else {

            TextView view1 = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(Objects.requireNonNull(tabLayout.getTabAt(0)).getPosition())).getChildAt(1);
            defaultTypeface = view1.getTypeface();
            view1.setTypeface(Typeface.DEFAULT_BOLD);
            viewPager.setCurrentItem(0, false);
        }

        // The selected tab's label is bold, and unselecting a tab restores the typeface saved
        // above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                TextView view1 = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tabs.getPosition())).getChildAt(1);
                view1.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view1 = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                if (null != defaultTypeface) view1.setTypeface(defaultTypeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        cancelButton.setOnClickListener(view -> onCancelClicked(view));
        okButton.setOnClickListener(view -> onOkClicked(view));
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards to the listener given to newInstance after the fragment's own dismiss handling,
        // whether the dialog closed by OK, cancel or otherwise.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

    private void configureTab(TrackPagerAdapter trackPagerAdapter, TabLayout.Tab tab, int position) {
        final boolean isRTL = Locale.getDefault().getLanguage().equals("ar");
        // Titles follow the same position-to-renderer mapping as createFragment. With three tabs
        // under Arabic, position 0 shows rendererTypes[2], position 2 shows rendererTypes[0], and
        // the middle stays. With two tabs the pair swaps.
        if (trackPagerAdapter.getItemCount() == 3) {
            if (position == 0) {
                tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(isRTL ? 2:0)));
            } else if (position == 1) {
                tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(1)));
            } else if (position == 2) {
                tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(isRTL ? 0:2)));
            }
        } else if (trackPagerAdapter.getItemCount() == 2) {
            if (position == 0) {
                tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(isRTL?1:0)));
            } else if (position == 1) {
                tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(isRTL?0:1)));
            }
        } else if (trackPagerAdapter.getItemCount() == 1) {
            // With a single tab, position is always 0.
            tab.setText(getTrackTypeTitle(getActivity(), rendererTypes.get(position)));
        }
    }

    private void onCancelClicked(View view) {
        // Cancel copies AppInstance.isCacheEnabled into isRetryEnabled and closes without touching
        // the selector.
        AppInstance.isRetryEnabled = AppInstance.isCacheEnabled;
        dismiss();
    }

    private void onOkClicked(View view) {
        AppInstance.isNotificationEnabled = false;
        // Runs applySelections before dismissing, while the fragments' state is still in place to
        // be read.
        okListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        // OK copies isRetryEnabled into isCacheEnabled, the reverse of what cancel does.
        AppInstance.isCacheEnabled = AppInstance.isRetryEnabled ;
        dismiss();
    }

    private static boolean isTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Pages the per-renderer fragments. Positions map to fragments.valueAt indexes, reversed under
     * Arabic when there are two or three pages.
     */
    private final class TrackPagerAdapter extends FragmentStateAdapter {

        public TrackPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            final boolean isRTL = Locale.getDefault().getLanguage().equals("ar");
            if (getItemCount() == 2) {
                if (position == 0) {
                    // Example: with fragments for renderers 1 and 2 under Arabic, position 0
                    // returns the fragment for renderer 2.
                    return fragments.valueAt(isRTL ? 1 : 0);
                } else if (position == 1) {
                    return fragments.valueAt(isRTL ? 0:1);
                }
            } else if (getItemCount()  == 3) {
                if (position == 0) {
                    return fragments.valueAt(isRTL ? 2 : 0);
                } else if (position == 1) {
                    return fragments.valueAt(1);
                } else if (position == 2) {
                    return fragments.valueAt(isRTL ? 0:2);
                }
            }

            // A single page, or more than three pages, maps each position straight to valueAt
            // without reversing.
            return fragments.valueAt(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /** Fragment to show a track selection in tab of the track selection dialog. */
    public static final class TrackSelectionFragment extends Fragment implements AudioTrackSelectionView.TrackSelectionListener {

        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        /**
         * Package-visible so the dialog can read the user's current choice. It starts from
         * configure and is updated by onTrackSelectionChanged.
         */
        boolean disabled;
        /**
         * Starts as an empty or single-element list from configure, and is replaced as a whole on
         * each change.
         */
        List<DefaultTrackSelector.SelectionOverride> overrides;
        private SimpleExoPlayer player;
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView =  inflater.inflate(R.layout.audio_exo_track_selection_dialog, container, false);
            AudioTrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
            // Shows the option to disable the renderer, whose state comes back as isDisabled in
            // onTrackSelectionChanged.
            trackSelectionView.setShowDisableOption(true);
            // Relies on configure having set these fields first. This fragment is passed as the
            // listener, so the view reports changes back to it.
            trackSelectionView.init(
                    mappedTrackInfo,
                            rendererIndex, disabled, overrides, this, player);
            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, @NonNull List<DefaultTrackSelector.SelectionOverride> overrides) {
            this.disabled = isDisabled;
            this.overrides = overrides;
        }

        /**
         * Configures the fragment.
         *
         * mappedTrackInfo The {@link MappingTrackSelector.MappedTrackInfo} containing the
         *     tracks to display.
         *
         * rendererIndex The index of the renderer in {@code mappedTrackInfo} to display.
         * disabled Whether the renderer should be initially shown as disabled.
         * override The initial {@link DefaultTrackSelector.SelectionOverride}, or null to use
         *     the default behavior.
         */
        public void configure(
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                int rendererIndex,
                boolean disabled,
                @Nullable DefaultTrackSelector.SelectionOverride override, SimpleExoPlayer player) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.disabled = disabled;
            this.player = player;
            // A null override becomes an empty list, so the initial list is never null and
            // applySelections sees no override for that renderer.
            this.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
        }
    }

}
