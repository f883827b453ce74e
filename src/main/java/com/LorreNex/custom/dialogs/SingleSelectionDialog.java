/*
 * Single-choice dialog whose options come from a string-array resource.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * Suppresses lint's ValidFragment check, which the argument-taking constructor would raise.
 */
@SuppressLint("ValidFragment")
public class SingleSelectionDialog extends CallerStateDialogFragment
{
    private String title;
    private int stringArrayId;
    private DialogInterface.OnClickListener onClickListener;
    private int selectedValue;

    public SingleSelectionDialog()
    {

    }

    /**
     * stringArrayId names a string-array resource; selectedValue is the index checked at first, or
     * -1 for none.
     */
    public SingleSelectionDialog(String title, int stringArrayId, DialogInterface.OnClickListener onClickListener, int selectedValue)
    {
        this.title = title;
        this.stringArrayId = stringArrayId;
        this.onClickListener = onClickListener;
        this.selectedValue = selectedValue;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Tapping an option calls onClickListener with its index; the choice list does not dismiss
        // the dialog on its own.
        builder.setTitle(title).setSingleChoiceItems(stringArrayId, selectedValue, onClickListener);

        return builder.create();
    }
}
