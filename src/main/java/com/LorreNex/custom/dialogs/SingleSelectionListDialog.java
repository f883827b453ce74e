/*
 * Single-choice dialog that lists the names of the given tabs in list order.
 */
package com.lorrenex.custom.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.LorreNex.R;
import com.lorrenex.pojo.home.TabsDetail;

import java.util.List;

@SuppressLint("ValidFragment")
public class SingleSelectionListDialog extends CallerStateDialogFragment
{
    private String title;
    private int stringArrayId;
    private DialogInterface.OnClickListener onClickListener;
    private int selectedValue;
    private List<TabsDetail> listTypes;

    public SingleSelectionListDialog(){}

    /**
     * selectedValue is an index into listTypes; -1 leaves nothing checked.
     */
    public SingleSelectionListDialog(String title, DialogInterface.OnClickListener onClickListener, int selectedValue, List<TabsDetail> listTypes)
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

        // listTypes must not be null. Items are filled one per tab in list order, so the index
        // passed to onClickListener is also that tab's index in listTypes.
        String []items = new String[listTypes.size()];

        int counter = 0;
        for (TabsDetail type : listTypes)
        {
            items[counter] = type.tabName;
            counter ++;
        }

        // A selection calls onClickListener but does not by itself close the dialog.
        builder.setTitle(title).setSingleChoiceItems(items, selectedValue, onClickListener);

        return builder.create();
    }
}
