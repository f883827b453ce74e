/*
 * Date picker dialog fragment whose start date and button listeners come from initializeValues,
 * which must run before the dialog is created. With no preset date it opens on today and shows no
 * Remove button. Days before today cannot be picked.
 */
package com.lorrenex.custom.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.LorreNex.R;

import java.util.Calendar;

public class DatePickerFragment extends CallerStateDialogFragment
{
    private int year, month, day;
    private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private String dueDate;
    private Context context;

    public DatePickerFragment(){}

    /**
     * Month follows Calendar's 0-based numbering, as DatePickerDialog expects.
     */
    public void initializeValues(int year, int month, int day, DialogInterface.OnClickListener positiveListener,
                                 DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener neutralListener,
                                 DatePickerDialog.OnDateSetListener onDateSetListener, String dueDate, Context context)
    {
        this.year = year;
        this.month = month;
        this.day = day;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.neutralListener = neutralListener;
        this.onDateSetListener = onDateSetListener;
        this.dueDate = dueDate;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        boolean isDateAlreadyPresent = true;

        // A year of 0 means no date was supplied.
        if (year == 0)
        {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            isDateAlreadyPresent = false;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        // The Cancel button sits in the negative slot and calls neutralListener.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), neutralListener);

        // Remove sits in the neutral slot, calls negativeListener, and is shown only when a date
        // was supplied.
        if (isDateAlreadyPresent && negativeListener != null)
            datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), negativeListener);
        // The minimum sits one second before now, so today stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        return datePickerDialog;
    }
}
