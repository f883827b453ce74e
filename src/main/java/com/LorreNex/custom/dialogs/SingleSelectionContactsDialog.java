/*
 * Single-choice dialog that lists "you" first, then each request's full name in list order.
 */
package com.lorrenex.custom.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.LorreNex.R;
import com.lorrenex.pojo.home.Requests;

import java.util.List;

public class SingleSelectionContactsDialog extends CallerStateDialogFragment
{
    private String title;
    private DialogInterface.OnClickListener onClickListener;
    private int selectedValue;
    private List<Requests> listTypes;

    /**
     * Must be called before the dialog is created; requestDbs must not be null, because its size
     * sets the length of the item array.
     */
    public void initializeVariables(String title, DialogInterface.OnClickListener onClickListener, int selectedValue,
                                    List<Requests> requestDbs)
    {
        this.title = title;
        this.onClickListener = onClickListener;
        this.selectedValue = selectedValue;
        this.listTypes = requestDbs;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);

        // One slot more than the list, because index 0 holds the user's own entry; two requests
        // give three items, and item k maps to listTypes.get(k - 1).
        String []items = new String[listTypes.size() + 1];

        int counter = 1;

        items[0] = getString(R.string.you);

        for (Requests type : listTypes)
        {
            items[counter] = type.getFullName();
            counter ++;
        }

        // selectedValue indexes into items, so 0 preselects the user's own entry.
        builder.setTitle(title).setSingleChoiceItems(items, selectedValue, onClickListener);

        return builder.create();
    }
}
