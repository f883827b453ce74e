/*
 * Dialog fragment that shows the given layout resource inside an AlertDialog themed with a slide
 * style.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;

import com.LorreNex.R;

public class BottomDialogFragment extends CallerStateDialogFragment
{
    private int layoutId;

    public BottomDialogFragment(){}

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument.
     */
    @SuppressLint("ValidFragment")
    public BottomDialogFragment(int layoutId)
    {
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The ContextThemeWrapper applies the DialogSlideAnim style to the builder; the view is
        // inflated from layoutId when the dialog is created.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.DialogSlideAnim));
        dialogBuilder.setView(layoutId);

        return dialogBuilder.create();
    }
}
