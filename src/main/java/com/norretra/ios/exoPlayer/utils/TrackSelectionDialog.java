/*
 * Shows a tabbed dialog with one tab per selectable video, audio or text renderer of an ExoPlayer
 * track selector, and writes the user's choices back to the selector on OK. It must be built
 * through newInstance, which reads the selector's current mapped track info and parameters.
 * newInstance makes one TrackSelectionFragment per selectable renderer, keyed by renderer index,
 * and holds a click listener that rebuilds the parameters from each fragment's disabled flag and
 * overrides. The pager adapter and the tab titles share one fixed reordering of those fragments,
 * which differs when the default locale language is "ar". OK and Cancel also copy static flags in
 * DownloadUtil into each other.
 */
package com.norretra.ios.exoPlayer.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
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
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;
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

import app.config2.DownloadUtil;

public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Fragments of the selectable renderers, keyed by renderer index. valueAt order is ascending
     * renderer index, which matches the order of rendererTypes.
     */
    private final SparseArray<TrackSelectionFragment> trackFragments = new SparseArray<>();
    /**
     * Track type of each selectable renderer in ascending renderer index, so rendererTypes.get(k)
     * names the fragment at trackFragments.valueAt(k).
     */
    private final ArrayList<Integer> rendererTypes = new ArrayList<>();

    /**
     * Set only by initTracks, so a dialog not built through newInstance has no listeners.
     */
    private DialogInterface.OnClickListener clickListener;
    private DialogInterface.OnDismissListener dismissListener;

    @SuppressWarnings("ReferenceEquality")
    public static TrackSelectionDialog newInstance(
            DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener,SimpleExoPlayer localPlayer) {
        // Throws if the selector has not mapped tracks yet; hasSelectableTracks can be checked
        // first.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

        // Runs on OK. For every renderer, shown or not, it clears the overrides and sets the
        // disabled flag from its tab, which is false when the renderer has no tab. It then applies
        // at most the first override of that tab. The parameters are the ones captured when the
        // dialog was built, so changes made to the selector in between are replaced.
        DialogInterface.OnClickListener trackSelectionListener =
                (dialog, which) -> {
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                        builder
                                .clearSelectionOverrides(rendererIndex)
                                .setRendererDisabled(rendererIndex, trackSelectionDialog.isRendererDisabled(rendererIndex));
                        List<DefaultTrackSelector.SelectionOverride> overrides = trackSelectionDialog.getSelectionOverrides(rendererIndex);
                        if (!overrides.isEmpty()) {
                            builder.setSelectionOverride(
                                    rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
                        }
                    }
                    // setParameters takes the builder and applies the rebuilt parameters in one
                    // step.
                    trackSelector.setParameters(builder);
                };
        trackSelectionDialog.initTracks(mappedTrackInfo, parameters, trackSelectionListener, onDismissListener,localPlayer);

        return trackSelectionDialog;
    }

    /**
     * Only video, audio and text have titles, and any other type throws. Types taken from
     * rendererTypes always pass, since isRendererSelectable admits only these three.
     */
    private static String getTabTitle(Context context, int trackType) {
        @StringRes
        int resId;
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                resId = R.string.exo_track_selection_title_video;
                break;
            case C.TRACK_TYPE_AUDIO:
                resId = R.string.exo_track_selection_title_audio;
                break;
            case C.TRACK_TYPE_TEXT:
                resId = R.string.exo_track_selection_title_text;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return context.getString(resId);
    }

    /**
     * Called once from newInstance before the dialog is shown. It fills trackFragments and
     * rendererTypes in step and stores both listeners.
     */
    private void initTracks(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            DialogInterface.OnClickListener trackSelectionListener,
            DialogInterface.OnDismissListener onDismissListener,
            SimpleExoPlayer localPlayer) {

        this.clickListener = trackSelectionListener;
        this.dismissListener = onDismissListener;
        // Renderers that fail isRendererSelectable get no tab and no fragment, so their indices
        // are absent from trackFragments.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (!isRendererSelectable(mappedTrackInfo, i)) {
                continue;
            }
            int trackType = mappedTrackInfo.getRendererType(i);
            rendererTypes.add(trackType);
            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
            TrackSelectionFragment trackSelectionFragment = new TrackSelectionFragment();
            // The tab starts from the current parameters: the renderer's disabled flag and its
            // override for the renderer's track groups, if any.
            trackSelectionFragment.initialize(
                    mappedTrackInfo,
                    i,
                    parameters.getRendererDisabled(i),
                    parameters.getSelectionOverride(i, trackGroupArray),
                    localPlayer);
            trackFragments.put(i, trackSelectionFragment);
        }
    }

    private static boolean isSupportedRendererType(int trackType) {
        return trackType == C.TRACK_TYPE_VIDEO
                || trackType == C.TRACK_TYPE_AUDIO
                || trackType == C.TRACK_TYPE_TEXT;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The listener passed to newInstance runs after the fragment's own dismiss handling, for
        // OK, Cancel and any other dismissal alike.
        if (dismissListener != null) dismissListener.onDismiss(dialogInterface);
    }

    /**
     * Titles follow the same reordering as TrackPagerAdapter.createFragment, so each tab names the
     * fragment it shows. Outside "ar", three tabs read rendererTypes 1, 2, 0 and two tabs read 1,
     * 0. In "ar", three tabs read 0, 2, 1 and two keep 0, 1. With video, audio and text renderers,
     * tabs in other languages are audio, text, video. Counts other than one to three set no title.
     */
    private void configureTab(
            TrackPagerAdapter pagerAdapter, final TabLayout.Tab tab, final int position) {

        if (Locale.getDefault().getLanguage().equals("ar")) {
            if (pagerAdapter.getItemCount() == 3) {
                if (position == 0) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(0)));
                } else if (position == 1) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(2)));
                } else if (position == 2) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(1)));
                } else {
                    return;
                }
            } else if (pagerAdapter.getItemCount() == 2) {
                if (position == 0) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(0)));
                } else if (position == 1) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(1)));
                } else {
                    return;
                }
            } else if (pagerAdapter.getItemCount() == 1) {
                // A single tab always comes at position 0.
                tab.setText(getTabTitle(getActivity(), rendererTypes.get(position)));
            }
        } else {
            if (pagerAdapter.getItemCount() == 3) {
                if (position == 0) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(1)));
                } else if (position == 1) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(2)));
                } else if (position == 2) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(0)));
                } else {
                    return;
                }
            } else if (pagerAdapter.getItemCount() == 2) {
                if (position == 0) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(1)));
                } else if (position == 1) {
                    tab.setText(getTabTitle(getActivity(), rendererTypes.get(0)));
                } else {
                    return;
                }
            } else if (pagerAdapter.getItemCount() == 1) {
                tab.setText(getTabTitle(getActivity(), rendererTypes.get(position)));
            }
        }

    }
    private void onCancelClicked(View view) {
        // Cancel resets isSubtitleEnabled to the value held in isAudioEnabled, so the two flags
        // agree again without the selection being applied.
        DownloadUtil.isSubtitleEnabled = DownloadUtil.isAudioEnabled;
        dismiss();
    }

    private void onOkClicked(View view) {

        // The selection is applied through the listener before isAudioEnabled takes
        // isSubtitleEnabled's value, so the pair matches what OK committed. Cancel does the
        // reverse copy.
        DownloadUtil.isStreamEnabled = false;
        clickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        DownloadUtil.isAudioEnabled = DownloadUtil.isSubtitleEnabled;
        dismiss();
    }
    /**
     * False for renderers without a tab, which the OK listener then leaves enabled.
     */
    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionFragment fragment = trackFragments.get(rendererIndex);
        return fragment != null && fragment.rendererDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getSelectionOverrides(int rendererIndex) {
        TrackSelectionFragment fragment = trackFragments.get(rendererIndex);
        // Empty for renderers without a tab. Otherwise it is the list the tab last stored, of
        // which the OK listener uses only the first entry.
        return fragment == null ? Collections.emptyList() : fragment.selectionOverrides;
    }

    /**
     * Returns whether a renderer is supported and has tracks.
     *
     * @param mappedTrackInfo The mapped tracks.
     * @param rendererIndex The renderer index.
     * @return True if the renderer is supported and has tracks.
     */
    private static boolean isRendererSelectable(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // Each type has its own test. Text needs at least one track group, audio needs at least
        // two groups, and video needs a first group with at least two tracks. For example, an
        // audio renderer with a single group returns false, while a video renderer whose first
        // group holds 3 tracks goes on to the type check.
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);


        if (trackType==C.TRACK_TYPE_TEXT){
            if (trackGroups.length==0)
                return false;
        }
        else if(trackType==C.TRACK_TYPE_AUDIO){
            if (trackGroups.length<=1)
                return false;
        }
        else if(trackType==C.TRACK_TYPE_VIDEO){
            if (trackGroups!=null){
                if (trackGroups.length>0 && trackGroups.get(0) != null){
                    if (trackGroups.get(0).length<2){
                        return false;
                    }
                }
                else
                    return false;
            }
            else
                return false;
        }

        // Types that pass their test, and any type other than these three, end here; only video,
        // audio and text return true.
        return isSupportedRendererType(trackType);
    }

    /** Returns whether there is at least one selectable renderer. */
    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        // A null selector, or one that has not mapped tracks yet, reports no selectable tracks
        // instead of throwing.
        if (trackSelector == null) {
            return false;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && hasSelectableRenderers(mappedTrackInfo);
    }

    /** Returns whether there is at least one selectable renderer. */
    public static boolean hasSelectableRenderers(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Stops at the first selectable renderer; zero renderers give false.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isRendererSelectable(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A languageId above 1 selects "ar" and anything else "en". The same choice is re-applied
        // in each view-creation callback.
        if (LauncherActivity.languageId > 1){
            Helper.setLanguage(requireContext(),"ar");
        }else {
            Helper.setLanguage(requireContext(),"en");
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A dialog that the system re-creates with its activity has no tabs, which only
        // newInstance gives: the tabs saved with it are not restored either.
        super.onCreate(trackFragments.size() == 0 ? null : savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (LauncherActivity.languageId > 1){
            Helper.setLanguage(requireContext(),"ar");
        }else {
            Helper.setLanguage(requireContext(),"en");
        }
        return new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (LauncherActivity.languageId > 1){
            Helper.setLanguage(requireContext(),"ar");
        }else {
            Helper.setLanguage(requireContext(),"en");
        }
        // Re-created by the system without its tabs and listeners, the dialog closes.
        if (trackFragments.size() == 0) {
            dismiss();
            return null;
        }

        View view = layoutInflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = view.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager2 viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton = view.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton = view.findViewById(R.id.track_selection_dialog_ok_button);
        View singleLineView = view.findViewById(R.id.singleLineView);
        // Pages come from trackFragments, so the pager shows as many pages as there are selectable
        // renderers.
        TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(this);

        viewPager.setAdapter(trackPagerAdapter);

        new TabLayoutMediator(
                        tabLayout, viewPager, (tab, position) -> configureTab(trackPagerAdapter, tab, position))
                .attach();


        // With one page, the indicator drawable is removed by passing resource 0, and the
        // separator line is shown in its place.
        if (trackPagerAdapter.getItemCount() ==1){
            tabLayout.setSelectedTabIndicator(0);
            singleLineView.setVisibility(View.VISIBLE);
        }
        // With two or three pages, both branches open on the second selectable renderer. In "ar"
        // the last position is selected, which createFragment maps to valueAt(1); other languages
        // open position 0, which is also valueAt(1). Its label is made bold here because the
        // selection listener is added afterwards and does not see this first selection.
        if (trackPagerAdapter.getItemCount()>1 && Locale.getDefault().getLanguage().equals("ar")){
            viewPager.setCurrentItem(trackPagerAdapter.getItemCount()-1,false);
            // Child 0 of the TabLayout holds one view per tab, and child 1 of a tab's view is
            // taken as its label; the casts depend on that structure.
            ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) viewGroup.getChildAt(Objects.requireNonNull(tabLayout.getTabAt(trackPagerAdapter.getItemCount()-1)).getPosition());
            ((TextView)linearLayout.getChildAt(1)).setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        }else {
            ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) viewGroup.getChildAt(Objects.requireNonNull(tabLayout.getTabAt(0)).getPosition());
            ((TextView)linearLayout.getChildAt(1)).setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
            viewPager.setCurrentItem(0,false);
        }
        // The selected label is bold and unselected ones are regular. A font is loaded on
        // every change.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same lookup as above: the tab's view by position, then its label at child 1.
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout) viewGroup.getChildAt(tab.getPosition());
                ((TextView)linearLayout.getChildAt(1)).setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout) viewGroup.getChildAt(tab.getPosition());
                ((TextView)linearLayout.getChildAt(1)).setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_regular));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Both buttons end in dismiss, which also runs the outside dismiss listener through
        // onDismiss.
        cancelButton.setOnClickListener(this::onCancelClicked);
        okButton.setOnClickListener(this::onOkClicked);


        //noinspection ConstantConditions
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private static SparseArray<TrackSelectionFragment> getTrackFragments(TrackSelectionDialog trackSelectionDialog) {
        return trackSelectionDialog.trackFragments;
    }


    // Internal classes.

    /** Fragment to show a track selection in tab of the track selection dialog. */
    public static final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {

        /**
         * Read by the dialog on OK and updated from the TrackSelectionView through
         * onTrackSelectionChanged.
         */
        List<DefaultTrackSelector.SelectionOverride> selectionOverrides;
        boolean rendererDisabled;
        /**
         * These fields are set only by initialize and are not saved with the fragment's state.
         */
        private MappingTrackSelector.MappedTrackInfo trackInfo;
        private int rendererIndex;
        private SimpleExoPlayer player;

        /**
         * Public no-argument constructor, as the fragment framework requires; all state arrives
         * through initialize.
         */
        public TrackSelectionFragment() {
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Each tab re-applies the same language choice as the dialog before inflating.
            if (LauncherActivity.languageId > 1){
               Helper.setLanguage(requireContext(),"ar");
            }else {
                Helper.setLanguage(requireContext(),"en");
            }

            View rootView =
                    inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView selectionView = rootView.findViewById(R.id.exo_track_selection_view);
            // The view shows a disable option and starts from the state set by initialize; the
            // player is passed on to it.
            selectionView.setShowDisableOption(true);
            selectionView.init(
                    trackInfo, rendererIndex, rendererDisabled, selectionOverrides, this,player);
            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(
                boolean isDisabled, @NonNull List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Only stored here; nothing reaches the track selector until OK runs the dialog's
            // listener.
            rendererDisabled = isDisabled;
            selectionOverrides = overrides;
        }

        /**
         * Sets the data necessary for creating the {@link TrackSelectionView}.
         *
         * <p>This data must be set shortly after creating the fragment, so that it is available before
         * the view is created in {@link #onCreateView(LayoutInflater,ViewGroup,Bundle)}.
         */
        public void initialize(
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                int rendererIndex,
                boolean isDisabled,
                @Nullable DefaultTrackSelector.SelectionOverride override,SimpleExoPlayer localPlayer) {
            this.trackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.rendererDisabled = isDisabled;
            this.player = localPlayer;
            // No override becomes an empty list; otherwise the list holds that single override.
            this.selectionOverrides =
                    override == null ? Collections.emptyList() : Collections.singletonList(override);
        }
    }

    /** Adapter for a pager view of track selection view. */
    private final class TrackPagerAdapter extends FragmentStateAdapter {
        public TrackPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragments made in initTracks, not new ones, reordered the same way
            // configureTab names them. Outside "ar", two pages show valueAt 1, 0 and three show 1,
            // 2, 0. In "ar", two show 0, 1 and three show 0, 2, 1. Any other count maps each
            // position straight to valueAt(position).
            if (Locale.getDefault().getLanguage().equals("ar")) {
                if (getItemCount() ==2){
                    if (position == 0) { // first tab
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(0);
                    } else if (position ==1){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(1);
                    }else {
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
                    }
                }else if (getItemCount() ==3){
                    if (position == 0) { // first tab
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(0);
                    } else if (position ==1){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(2);
                    } else if (position ==2){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(1);
                    }else {
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
                    }
                }
                else
                return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
            }else {
                if (getItemCount() ==2){
                    if (position == 0) { // first tab
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(1);
                    } else if (position ==1){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(0);
                    }else {
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
                    }
                }else if (getItemCount() ==3){
                    if (position == 0) { // first tab
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(1);
                    } else if (position ==1){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(2);
                    } else if (position ==2){
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(0);
                    }else {
                        return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
                    }
                }
                else
                    return getTrackFragments(TrackSelectionDialog.this).valueAt(position);
            }
        }

        @Override
        public int getItemCount() {
            // One page per selectable renderer.
            return getTrackFragments(TrackSelectionDialog.this).size();
        }
    }
}
