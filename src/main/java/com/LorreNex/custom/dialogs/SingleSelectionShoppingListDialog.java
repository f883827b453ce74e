/*
 * Single-choice dialog for picking a shopping list by name, with a button to add a new list and a
 * Cancel button.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.LorreNex.R;
import com.lorrenex.pojo.home.ShoppingListPojo;

import java.util.List;

@SuppressLint("ValidFragment")
public class SingleSelectionShoppingListDialog extends CallerStateDialogFragment
{
    private String title;
    private int stringArrayId;
    private DialogInterface.OnClickListener onClickListener;
    private int selectedValue;
    private List<ShoppingListPojo> listTypes;
    /**
     * Called by the positive button, which is labelled with the add-list string.
     */
    private DialogInterface.OnClickListener addListener;

    public SingleSelectionShoppingListDialog(){}

    public SingleSelectionShoppingListDialog(String title, DialogInterface.OnClickListener onClickListener,
                                             int selectedValue, List<ShoppingListPojo> listTypes,
                                             DialogInterface.OnClickListener addListener)
    {
        this.title = title;
        this.onClickListener = onClickListener;
        this.selectedValue = selectedValue;
        this.listTypes = listTypes;
        this.addListener = addListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);

        // Items are filled one per list in order, so the index given to onClickListener is that
        // list's index in listTypes; a null list throws here.
        String []items = new String[listTypes.size()];

        int counter = 0;
        for (ShoppingListPojo type : listTypes)
        {
            items[counter] = type.shopListName;
            counter ++;
        }

        // Picking an item calls onClickListener and leaves the dialog open.
        builder.setTitle(title).setSingleChoiceItems(items, selectedValue, onClickListener);
        // The positive button calls addListener; Cancel has no listener and only dismisses, since
        // AlertDialog buttons close the dialog after a click.
        builder.setPositiveButton(R.string.add_shop_list, addListener);
        builder.setNegativeButton(R.string.cancel, null);

        return builder.create();
    }
}
