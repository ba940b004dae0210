/*
 * Hosts a full-screen landscape programme guide that swaps EpgFragment instances into
 * fragment_container for a chosen date and day count. initViews binds the toolbar model and runs
 * setupUi, which observes the view model's programme events, builds the date picker, shows today's
 * guide and sets up the toolbar. Confirming a date in the picker hands it to the view model. Date
 * events, fragment share callbacks and ProgramListener calls all end in showFragment. hasPrograms
 * is shared state: once programmes arrive, every later fragment is built with it set.
 */
package com.norretra.ios.view.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.norretra.ios.R;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.binding.ActivityLandScapeGuideBinding;

import app.callback.ProgramListener;

import app.epg.EpgFragment;

import app.manager.NavigationBridge;

import app.viewmodel.LandScapeGuideViewModel;

import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LandScapeGuideActivity extends BaseActivity<LandScapeGuideViewModel, ActivityLandScapeGuideBinding> implements ProgramListener {

    /**
     * Passed to every EpgFragment when it is created; false until onProgramsLoaded runs and never
     * reset afterwards.
     */
    private boolean hasPrograms = false;

    private void setupUi() {
        // Each emitted event carries a date and a day count, which handleDateEvent turns into a
        // new guide fragment.
        viewModel.getPrograms().observe(this, eventTwoParameter -> handleDateEvent(eventTwoParameter));
        viewModel.setGuide(this);

        initDatePicker();
        // Window-level hardware acceleration is set before the first fragment is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The first guide shows the current date with day count 0 and sharing off.
        showFragment(0, new Date(), false);

        setupToolbar();
    }

    private void enableFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }


    private void handleDateEvent(EventTwoParameter<Date, Integer> dateEvent) {
        // getContentIfNotHandled is only the gate; the values themselves are then read with the
        // two peek methods.
        if (dateEvent.getContentIfNotHandled() != null) {
            showDateFragment(dateEvent.peekContent(), dateEvent.peekSecondContent());
        }
    }

    private void onFragmentDateSelected(boolean shareEnabled,
                                        int days,
                                        Date date) {
        showFragment(days, date, shareEnabled);
    }

    /**
     * The picker's date-change listener is left empty; the chosen date is read from the dialog's
     * DatePicker only when OK is pressed.
     */
    private static void onDatePickerDateChanged(DatePicker datePicker,
                                                int year,
                                                int month,
                                                int day) {
    }

    private void onDatePickerConfirmed(DialogInterface dialog,
                                       int which) {
        // Only the OK button, added in initDatePicker, applies the choice.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Calendar.getInstance starts at the present moment and set() replaces only year,
            // month and day, so the selected date keeps the current time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(viewModel.datePicker.getDatePicker().getYear(),
                    viewModel.datePicker.getDatePicker().getMonth(),
                    viewModel.datePicker.getDatePicker().getDayOfMonth());
            // The label uses US formatting when the current language is 1 and Arabic (Saudi
            // Arabia) otherwise. Its digits then go through convertNumberToEnglish and it is
            // upper-cased.
            viewModel.calendar.label.set(Helper.convertNumberToEnglish(Helper.getTodayDate(calendar.getTime(),
                    viewModel.userSessionManager.getCurrentLanguage() == 1 ? Locale.US : new Locale("ar", "SA"))).toUpperCase());
            viewModel.selectDate(calendar.getTime());
            viewModel.datePicker.dismiss();
        }
    }

    private Fragment createDateFragment(int days,
                                        Date date,
                                        boolean shareEnabled) {
        // The last argument is always true. hasPrograms is read at creation time, so fragments
        // built before onProgramsLoaded keep false.
        Fragment fragment = EpgFragment.newInstance(days, hasPrograms, date, shareEnabled, true);
        ((EpgFragment)fragment).setShareListener((disableShare, time,selectedDate) ->
                onFragmentDateSelected(disableShare, time,selectedDate));
        return fragment;
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker starts at calendar.createdAt rather than today. The label is set from the
        // same date with the same locale rule used on confirmation.
        calendar.setTime(viewModel.calendar.createdAt);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        viewModel.calendar.label.set(Helper.convertNumberToEnglish(Helper.getTodayDate(viewModel.calendar.createdAt,
                viewModel.userSessionManager.getCurrentLanguage() == 1 ?
                        Locale.US : new Locale("ar",
                        "SA"))).toUpperCase());
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects for its month
        // argument.
        viewModel.datePicker = new DatePickerDialog(this, R.style.DialogTheme, (datePicker, y, mo, d) -> onDatePickerDateChanged(datePicker, y, mo, d), year, month, day);
        viewModel.datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), this::onDatePickerConfirmed);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if the theme provides no action bar; the two calls below rely on
        // that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Pressing this back arrow goes through onSupportNavigateUp.
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
    }


    @Override
    public int getLayoutId() {
        // The full-screen flag is set as a side effect whenever the base class asks for the layout
        // id.
        enableFullScreen();
        return R.layout.activity_land_scape_guide;
    }

    @Override
    protected Class<LandScapeGuideViewModel> getViewModelClass() {
        return LandScapeGuideViewModel.class;
    }

    public void showFragment(int days,
                             Date date,
                             boolean shareEnabled) {
        // replace drops whatever fragment is in fragment_container, so only the latest guide is
        // kept. commit schedules the transaction rather than running it at once.
        obtainFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, createDateFragment(days
                        , date, shareEnabled))
                .commit();
    }

    public void showDateFragment(Date date,
                                 int days) {
        // Entry point for date events; fragments opened this way always have sharing off.
        showFragment(days, date, false);
    }

    @Override
    protected void initViews() {
        binding.setToolbarModel(viewModel);
        setupUi();
    }

    @Override
    public void onProgramLoaded(int channelId, Date date) {
        // Builds a guide for the date with channelId in showFragment's day-count position and
        // sharing off.
        showFragment(channelId, date, false);
    }

    /**
     * The programmes of a chosen date: kept for the guide, which from then on shows them instead
     * of the cached day, as the portrait guide does.
     */
    @Override
    public void onProgramsLoaded(int channelId, List<ProgramRespModel> programs, Date date) {
        // Must be set before showFragment below, because createDateFragment reads it when it
        // builds the new fragment.
        hasPrograms = true;
        // The list goes into the NavigationBridge singleton rather than into the fragment's
        // arguments.
        NavigationBridge.getInstance().setPrograms(programs);
        showFragment(channelId, date, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after the back behaviour runs.
        onBackPressed();
        return true;
    }
}
