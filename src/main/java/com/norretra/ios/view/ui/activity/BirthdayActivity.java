/*
 * Lets the user pick a birth date and a gender, shows both on screen and feeds them into the
 * shared login view model. The choices persist through Helper's birthday data: initData reads it
 * when the screen is created, and clickBack, onBackPressed and onSaveInstanceState write it back
 * with the gender id, the calendar and both selected flags. The date comes from a DatePickerDialog
 * whose own OK handler commits it. The gender comes from a RecyclerView list that calls
 * onSelected. The datePickerShown flag records whether the picker is open, so it can be reopened
 * after the activity is recreated.
 */
package com.norretra.ios.view.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.BirthDayData;
import com.norretra.ios.service.repository.model.SpinnerModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityBirthdayBinding;
import app.callback.SelectionListener;
import app.rails.SpinnerAdapter;
import app.viewmodel.NewLoginViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayActivity extends BaseActivity<NewLoginViewModel, ActivityBirthdayBinding> implements SelectionListener {
    /**
     * Set once a date is confirmed or restored, and saved with the other choices so a later visit
     * knows whether birthCalendar holds a real pick.
     */
    private boolean dateSelected;
    private boolean genderSelected;
    /**
     * Gender rows in fixed order with ids 1, 2 and 3, so an id maps to list index id - 1.
     */
    private final List<SpinnerModel> spinnerModels = new ArrayList<>();
    private SpinnerAdapter spinnerAdapter;
    private Calendar birthCalendar;
    private boolean datePickerShown = false;

    /**
     * No-op change listener: moving the wheels commits nothing, and only the OK button handler
     * reads the picker.
     */
    private static void onDateChanged(DatePicker datePicker, int year1, int month1, int dayOfMonth1) {
    }

    /**
     * Reads the picker's current values because the positive button was replaced. Month is
     * zero-based, so 5 March 1990 arrives as (1990, 2, 5) and is passed unchanged to both the
     * calendar and the view model.
     */
    private void onDateConfirmed(DatePickerDialog dialog, DialogInterface dialogInterface, int which) {
        int dayOfMonth = dialog.getDatePicker().getDayOfMonth();
        int month = dialog.getDatePicker().getMonth();
        int year = dialog.getDatePicker().getYear();
        birthCalendar = Calendar.getInstance();
        birthCalendar.set(year, month, dayOfMonth, 0, 0, 0);
        binding.dateText.setTextColor(getColor(R.color.white));
        binding.dateText.setText(Helper.getDateTextFromCalendar(birthCalendar));
        binding.dateText.setTextDirection(View.TEXT_DIRECTION_LTR);
        viewModel.setBirthDateFormatted(year, month, dayOfMonth);
        dateSelected = true;
        datePickerShown = false;
    }

    private void onDateCancelled(DialogInterface dialogInterface, int which) {
        datePickerShown = false;
    }

    /**
     * Runs on every way the dialog closes, including back and an outside touch, so the flag cannot
     * stay set after the picker is gone.
     */
    private void onDatePickerDismissed(DialogInterface dialogInterface) {
        datePickerShown = false;
    }

    /**
     * Needs the binding and view model to exist, which is why onCreate calls it after
     * super.onCreate.
     */
    private void initData() {
        spinnerModels.add(new SpinnerModel(1, getString(R.string.male), false));
        spinnerModels.add(new SpinnerModel(2, getString(R.string.female), false));
        spinnerModels.add(new SpinnerModel(3, getString(R.string.not_say), false));
        BirthDayData data = Helper.getBirthDayData();
        // Restores a saved date into the label, birthCalendar and the view model; with no saved
        // date the view model's date is reset instead.
        if (data != null && data.isCalendarSelected()) {
            Calendar selectedCalendar = Helper.getBirthDayData().getSelectedBirthday();
            binding.dateText.setTextColor(getColor(R.color.white));
            binding.dateText.setText(Helper.getDateTextFromCalendar(data.getSelectedBirthday()));
            binding.dateText.setTextDirection(View.TEXT_DIRECTION_LTR);
            viewModel.setBirthDateFormatted(selectedCalendar.get(Calendar.YEAR),
                    selectedCalendar.get(Calendar.MONTH),
                    selectedCalendar.get(Calendar.DAY_OF_MONTH)
            );
            dateSelected = true;
            birthCalendar = data.getSelectedBirthday();
        } else {
            dateSelected = false;
            viewModel.resetBirthDate();
        }
        // A saved gender id of 2 selects index 1 and draws its name. With none, id 3 is the
        // default while genderSelected stays false, so the label keeps its unselected look.
        if (data != null && data.isGenderSelected()) {
            viewModel.genderId = data.getSelectedGender();
            genderSelected = true;
            binding.genderText.setText(spinnerModels.get(viewModel.genderId - 1).getName());
            binding.genderText.setTextColor(getColor(R.color.white));
            spinnerModels.get(viewModel.genderId - 1).setSelected(true);
        } else {
            genderSelected = false;
            viewModel.genderId = 3;
        }
        // The adapter shares spinnerModels, so onSelected can change the selected flags in place
        // and then just notify it.
        spinnerAdapter = new SpinnerAdapter(this, spinnerModels, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(spinnerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_birthday;
    }

    @Override
    protected Class<NewLoginViewModel> getViewModelClass() {
        return NewLoginViewModel.class;
    }

    public void clickBack(View view) {
        // Saved before finishing so that reopening the screen restores the same choices.
        Helper.setBirthDayData(new BirthDayData(viewModel.genderId, birthCalendar,
                dateSelected, genderSelected));
        finishActivity();
    }

    /**
     * Opening the picker marks it shown first, so state saved while it is open reopens it. The
     * picker opens on today at midnight; birthCalendar changes only when a date is confirmed.
     */
    public void clickOkBirthDate(View view) {
        datePickerShown = true;
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        // HOUR alone only clears the 12-hour field; clearing HOUR_OF_DAY as well turns 3 PM into
        // midnight rather than noon.
        today.set(Calendar.HOUR, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);

        int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, BirthdayActivity::onDateChanged, year, month, dayOfMonth);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), (dialogInterface, which) -> onDateConfirmed(datePickerDialog, dialogInterface, which));
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, which) -> onDateCancelled(dialogInterface, which));
        datePickerDialog.setOnDismissListener(this::onDatePickerDismissed);
        // Caps the pickable date at the view model's birthDate time, in milliseconds.
        datePickerDialog.getDatePicker().setMaxDate(viewModel.birthDate.getTime().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Saves the current choices, then closes the screen as back does.
        Helper.setBirthDayData(new BirthDayData(viewModel.genderId, birthCalendar,
                dateSelected, genderSelected));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Birthday");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Assigns the saved flag and, when it was true, opens a fresh picker; this runs after
        // onCreate, so initData has already restored the other choices.
        if (datePickerShown = savedInstanceState.getBoolean("isDatePickerShown"))
            clickOkBirthDate(null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also stores the choices, so a recreated screen rebuilds them in initData.
        outState.putBoolean("isDatePickerShown", datePickerShown);
        Helper.setBirthDayData(new BirthDayData(viewModel.genderId, birthCalendar,
                dateSelected, genderSelected));
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Marks only the tapped row as selected and redraws the list; for example, position 0 gives
     * gender id 1.
     */
    @Override
    public void onSelected(int position) {
        genderSelected = true;
        viewModel.genderId = spinnerModels.get(position).getId();
        binding.genderText.setText(spinnerModels.get(position).getName());
        binding.genderText.setTextColor(getColor(R.color.white));
        for (int i = 0; i < spinnerModels.size(); i++) {
            spinnerModels.get(i).setSelected(false);
        }
        spinnerModels.get(position).setSelected(true);
        spinnerAdapter.notifyDataSetChanged();
        viewModel.togglePasswordVisibility();
    }
}
