/*
 * Time picker dialog fragment that opens on a supplied time, or on the current time when hour is
 * 0. Each change on the dialog's picker is forwarded to this fragment's onTimeChanged. That method
 * overwrites hour and minMinute with any time that is not earlier than them and pushes the time
 * back to the dialog.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.LorreNex.R;

import java.util.Calendar;

@SuppressLint("ValidFragment")
public class TimePickerFragment extends CallerStateDialogFragment implements TimePicker.OnTimeChangedListener
{
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    private int hour, minMinute;
    private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    private TimePickerDialog timePickerDialog;

    public TimePickerFragment()
    {

    }

    public TimePickerFragment(TimePickerDialog.OnTimeSetListener onTimeSetListener, int hour, int minMinute, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener neutralListener)
    {
        this.onTimeSetListener = onTimeSetListener;
        this.hour = hour;
        this.minMinute = minMinute;
        this.negativeListener = negativeListener;
        this.neutralListener = neutralListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        boolean isTimeAlreadyPresent = true;

        // An hour of 0, midnight included, counts as no time supplied: the picker opens on now and
        // Remove is hidden.
        if (hour == 0)
        {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minMinute = calendar.get(Calendar.MINUTE);
            isTimeAlreadyPresent = false;
        }

        // The anonymous subclass first lets the dialog handle each picker change, then forwards it
        // to the fragment.
        timePickerDialog = new TimePickerDialog(getActivity(), onTimeSetListener, hour, minMinute, DateFormat.is24HourFormat(getActivity()))
        {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
            {
                super.onTimeChanged(view, hourOfDay, minute);
                TimePickerFragment.this.onTimeChanged(view, hourOfDay, minute);
            }
        };

        // Cancel sits in the negative slot and calls neutralListener; Remove sits in the neutral
        // slot and calls negativeListener.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), neutralListener);
        if (isTimeAlreadyPresent)
            timePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), negativeListener);

        return timePickerDialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
    {
        // Only accept times that are not earlier than the current minimum
        boolean check = hourOfDay < hour ? true : (hourOfDay == hour) ? minute < minMinute : false;
        // Example with hour 10 and minMinute 30: moving to 10:20 sets check, so nothing changes;
        // moving to 11:05 stores 11:05 as the new minimum and updates the dialog.
        if(!check)
        {
            this.hour = hourOfDay;
            this.minMinute = minute;
            timePickerDialog.updateTime(hour, minMinute);
        }
    }
}
