/*
 * Hosts a program guide: an EpgFragment in fragment_container shows one channel's programs for a
 * date, and a date picker lets the user choose another day. The view model drives the screen in
 * two ways. Its loading LiveData opens the picker when it emits true, and once registered through
 * setGuide it calls back onProgramLoaded or onProgramsLoaded, each of which swaps in a new
 * EpgFragment. The picker's initial and minimum date come from viewState.startedAt, so that value
 * must be set before setupGuide runs.
 */
package app.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.utils.Helper;

import app.callback.ProgramListener;

import app.base.BaseFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.FragmentProgramGuideBinding;

import app.epg.EpgFragment;

import app.manager.NavigationBridge;

import app.viewmodel3.ProgramGuideViewModel;

public class ProgramGuideFragment extends BaseFragment<ProgramGuideViewModel, FragmentProgramGuideBinding> implements ProgramListener {


    /**
     * Only ever set to true, by onProgramsLoaded, so every EpgFragment created after the first
     * program list receives true.
     */
    private boolean hasPrograms = false;

    private DatePickerDialog datePicker;
    private Fragment contentFragment;


    /**
     * Opens the picker when the loading value is true; false leaves an already open picker as it
     * is.
     */
    private void toggleSongSheet(Boolean show) {
        if (show) datePicker.show();
    }

    private void setupGuide() {
        viewModel.getLoading().observe(this, this::toggleSongSheet);
        initDatePicker();
        viewModel.setGuide(this);
        // Resets the stored "ZOOMPOSTITION" preference to 0 each time the guide is set up.
        viewModel.preferences.savePreLong(0L, "ZOOMPOSTITION");

        binding.setViewModel(viewModel);
        showContent(0, hasPrograms, new Date(), false);
    }

    /**
     * The picker's own date callback does nothing; a choice takes effect only through the OK
     * button handled in onDateConfirmed.
     */
    private static void onDateSet(DatePicker view, int year, int month, int day) {
    }

    /**
     * Only the positive button applies the date. Calendar.getInstance() keeps the current time of
     * day, and only year, month and day come from the picker. The label is formatted with
     * Locale.US when the language setting is 1 and with Arabic (Saudi Arabia) otherwise, then
     * passed through Helper.convertNumberToEnglish and upper-cased before selectDate is called.
     */
    private void onDateConfirmed(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            Calendar calendar = Calendar.getInstance();
            calendar.set(datePicker.getDatePicker().getYear(),
                    datePicker.getDatePicker().getMonth(),
                    datePicker.getDatePicker().getDayOfMonth());
            viewModel.viewState.label.set(Helper.convertNumberToEnglish(Helper.getTodayDate(calendar.getTime(),viewModel.preferences.getCurrentLanguage()==1 ? Locale.US: new Locale("ar", "SA"))).toUpperCase());
            viewModel.selectDate(calendar.getTime());

            datePicker.dismiss();
        }
    }

    /**
     * Stores the new fragment in contentFragment, which is how refreshContent knows a guide page
     * has been shown at least once.
     */
    private Fragment createContentFragment(int position, boolean hasPrograms, Date date, boolean force) {

        contentFragment = EpgFragment.newInstance(position, hasPrograms, date, force,false);
        return contentFragment;
    }

    private void initDatePicker() {
        datePicker = buildDatePicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_guide;
    }

    @Override
    protected Class<ProgramGuideViewModel> getViewModelClass() {
        return ProgramGuideViewModel.class;
    }

    /**
     * Only an open picker is rebuilt: the old dialog is dismissed, and a new one is built from the
     * same start date and shown, so the dialog is recreated under the new configuration.
     */
    public void refreshDatePicker() {

        Dialog dialog = datePicker;
        if (dialog != null && dialog.isShowing()) {
            datePicker.dismiss();
            datePicker = buildDatePicker();
            datePicker.show();
        }
    }

    /**
     * Besides returning the dialog, this stores it in datePicker and resets the label from
     * startedAt. setMinDate on the same start instant stops the user from picking any earlier day.
     */
    public DatePickerDialog buildDatePicker() {

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(viewModel.viewState.startedAt);

        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        viewModel.viewState.label.set(Helper.convertNumberToEnglish(Helper.getTodayDate(viewModel.viewState.startedAt,viewModel.preferences.getCurrentLanguage()==1 ? Locale.US: new Locale("ar", "SA"))).toUpperCase());

        datePicker = new DatePickerDialog(requireContext(), R.style.DialogTheme, (view, year, month, day) -> onDateSet(view, year, month, day),
                mYear, mMonth, mDay);
        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> onDateConfirmed(dialog, which));
        datePicker.getDatePicker().setMinDate(newCalendar.getTimeInMillis());

        return datePicker;
    }

    /**
     * Each call commits a replace, so the previous EpgFragment is removed and a fresh one is
     * created with the given channel, flag, date and force value.
     */
    public void showContent(int channel, boolean has, Date date, boolean change) {
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, createContentFragment(channel, has, date, change)).commit();
    }

    /**
     * Does nothing until showContent has run at least once.
     */
    public void refreshContent(boolean force, int channelId, Date today) {

        if (contentFragment != null) {
            showContent(channelId, hasPrograms, today, force);
        }
    }


    @Override
    public void onProgramLoaded(int channelId, Date date) {
        showContent(channelId, hasPrograms, date, false);
    }

    @Override
    public void onProgramsLoaded(int channelId, List<ProgramRespModel> programs, Date date) {

        hasPrograms = true;
        NavigationBridge.getInstance().setPrograms(programs);
        showContent(channelId, hasPrograms, date, false);
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshDatePicker();
    }

    @Override
    protected void setupViews() {


        binding.setViewModel(viewModel);
        setupGuide();

    }
}
