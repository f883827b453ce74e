/*
 * Dialog fragment that shows a date picker opened on today's date with a plain title.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public class DatePickerXmlFragment extends CallerStateDialogFragment
{
    /**
     * Context used to build the dialog; only the one-argument constructor sets it.
     */
    private Context context;

    public DatePickerXmlFragment() {}

    @SuppressLint("ValidFragment")
    public DatePickerXmlFragment(Context context)
    {
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Month comes from Calendar.MONTH, which is 0-based, the same numbering DatePickerDialog
        // uses.
        final int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Built with the stored context rather than getActivity(), and with a null date-set
        // listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, null, year, month, day);


        TextView myMsg = new TextView(getActivity());
        myMsg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        myMsg.setText("This is a custom title.");
        myMsg.setTextColor(Color.parseColor("#ff0000"));
        myMsg.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

        // The title string is hard-coded rather than taken from resources.
        datePickerDialog.setTitle("This is a simple title.");


        return datePickerDialog;
    }
}
