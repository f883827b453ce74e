/*
 * Single-choice dialog that lists the given strings as options.
 */
package com.lorrenex.custom.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.LorreNex.R;

import java.util.List;

public class SingleSelectionStringDialog extends CallerStateDialogFragment
{
    private String title;
    private DialogInterface.OnClickListener onClickListener;
    private int selectedValue;
    private List<String> listTypes;

    /**
     * Must be called before the dialog is created; selectedValue indexes into listTypes, and -1
     * checks nothing.
     */
    public void initializeVariables(String title, DialogInterface.OnClickListener onClickListener, int selectedValue, List<String> listTypes)
    {
        this.title = title;
        this.onClickListener = onClickListener;
        this.selectedValue = selectedValue;
        this.listTypes = listTypes;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);

        String []items = new String[listTypes.size()];

        // Because the array is sized to the list, toArray fills and returns that same array in
        // list order; a null list throws.
        items = listTypes.toArray(items);

        // Tapping an option calls onClickListener with its index.
        builder.setTitle(title).setSingleChoiceItems(items, selectedValue, onClickListener);

        return builder.create();
    }
}
