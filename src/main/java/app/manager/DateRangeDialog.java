/*
 * Lets the user pick a from/to date range and hands both dates to a DateRangeListener when OK is
 * pressed. Tapping either side opens a DatePickerDialog bounded by the other side's date. Its OK
 * button writes the chosen day back through setFromDate or setToDate. Two MutableBoolean flags
 * shared with the caller record which side's picker is open; they are set when a picker opens and
 * cleared when it confirms or closes. setRange has to run before the dialog is created for its
 * dates to appear in the views.
 */
package app.manager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.MutableBoolean;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

import app.callback.DateListener;
import app.callback.DateRangeListener;

import java.util.Calendar;
import java.util.Date;

public class DateRangeDialog extends Dialog {

    DateRangeListener rangeListener;
    /**
     * Shared with the caller: true while the from-side picker is open, and read by
     * clickActiveContainer to choose which side to reopen.
     */
    MutableBoolean fromSelecting;
    MutableBoolean toSelecting;
    Context context;

    LinearLayout fromContainer;
    LinearLayout toContainer;

    TextView fromDateView;
    TextView toDateView;

    TextView cancelView;
    TextView okView;

    Date fromDate;
    Date toDate;

    public DateRangeDialog(@NonNull Context context, DateRangeListener listener, MutableBoolean fromSelecting, MutableBoolean toSelecting) {
        super(context, R.style.range_date_dialog);
        this.context = context;
        this.fromSelecting = fromSelecting;
        this.toSelecting = toSelecting;
        this.rangeListener = listener;

    }



    /**
     * Reads the day straight from the picker widget, because the change callback is ignored. It
     * sets that day on the calendar built in showDatePicker, which is already at midnight, and
     * passes the result to setFromDate or setToDate.
     */
    private void onDateSet(DatePickerDialog picker,Calendar calendar,DateListener listener,DialogInterface dialog, int which){
        int dayOfMonth = picker.getDatePicker().getDayOfMonth();
        int month = picker.getDatePicker().getMonth();

        calendar.set(picker.getDatePicker().getYear(), month, dayOfMonth);


        listener.onDateChanged(calendar.getTime());


        // Confirming ends the selection, so neither side counts as active afterwards.
        fromSelecting.value = false;
        toSelecting.value = false;
    }

    /**
     * Covers closing the picker without confirming, such as through its cancel button, so the
     * flags do not stay set.
     */
    private void onDialogDismissed(DialogInterface dialog){
        fromSelecting.value = false;
        toSelecting.value = false;
    }



    private void setFromDate(Date date) {
        fromDate = date;
        fromDateView.setText(Helper.getDateFormatted(date));
    }

    private void onFromClick(View view) {
        // The from date may not pass the current to date; a null to date leaves the picker
        // unbounded above.
        showDatePicker(null, toDate, this::setFromDate, true);
    }

    private void setToDate(Date date) {
        toDate = date;
        toDateView.setText(Helper.getDateFormatted(date));
    }

    private void onToClick(View view) {
        // Mirror of onFromClick: the to date may not fall before the current from date, and a null
        // from date means no lower bound.
        showDatePicker(fromDate, null, this::setToDate, false);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Does nothing, so picker changes take effect only when its OK button runs onDateSet.
     */
    private static void ignoreDateChange(DatePicker picker, int year, int month, int dayOfMonth) {

    }

    private void onOkClick(View view) {
        // Either date may still be null if neither setRange nor a picker has set it.
        rangeListener.onDateRange(fromDate, toDate);
        dismiss();
    }

    public void showDatePicker(Date min, Date max, DateListener listener, boolean changingFrom) {
        fromSelecting.value = changingFrom;
        toSelecting.value = !changingFrom;
        Calendar calendar = Calendar.getInstance();

        Date currentDate;

        // Start from the date being edited, or from today when it is not set
        if (changingFrom && fromDate != null) {
            currentDate = fromDate;

        } else if (changingFrom || toDate == null) {
            // Reached when editing from with no from date, or editing to with no to date; for
            // example, editing to while toDate is null starts the picker at today.
            currentDate = new Date();

        } else {
            currentDate = toDate;
        }

        calendar.setTime(currentDate);

        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // HOUR_OF_DAY is set last and wins over HOUR, putting the calendar at midnight. onDateSet
        // keeps that time because it changes only the year, month and day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        // date picker dialog

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, (view, year1, monthOfYear, dayOfMonth) -> ignoreDateChange(view, year1, monthOfYear, dayOfMonth), year, month, day);
        // The positive button is replaced so the chosen date reaches the listener through
        // onDateSet, which reuses this same calendar.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), (dialog, which) -> onDateSet(datePickerDialog, calendar, listener, dialog, which));
        datePickerDialog.setOnDismissListener(this::onDialogDismissed);

        if (min != null) {
            datePickerDialog.getDatePicker().setMinDate(min.getTime());
        }

        if (max != null) {
            datePickerDialog.getDatePicker().setMaxDate(max.getTime());
        }

        datePickerDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_range_date);

        fromContainer = (LinearLayout) findViewById(R.id.from_container);
        toContainer = (LinearLayout) findViewById(R.id.to_container);
        fromDateView = (TextView) findViewById(R.id.from_date);
        toDateView = (TextView) findViewById(R.id.to_date);

        cancelView = (TextView) findViewById(R.id.cancel);
        okView = (TextView) findViewById(R.id.ok);

        // Dates given to setRange before creation are shown here; a null date leaves the layout's
        // default text.
        if (toDate != null) {
            toDateView.setText(Helper.getDateFormatted(toDate));
        }

        if (fromDate != null) {
            fromDateView.setText(Helper.getDateFormatted(fromDate));
        }

        fromContainer.setOnClickListener(this::onFromClick);
        toContainer.setOnClickListener(this::onToClick);
        cancelView.setOnClickListener(this::onCancelClick);
        okView.setOnClickListener(this::onOkClick);
    }

    /**
     * When fromSelecting is false, including when neither flag is set, the to side is clicked,
     * which reopens its picker.
     */
    public void clickActiveContainer() {
        LinearLayout container = fromSelecting.value ? fromContainer : toContainer;
        container.performClick();
    }

    /**
     * Only stores the dates; once onCreate has run, this call does not refresh the text views.
     */
    public void setRange(Date min, Date max) {
        this.toDate = max;
        this.fromDate = min;
    }
}
