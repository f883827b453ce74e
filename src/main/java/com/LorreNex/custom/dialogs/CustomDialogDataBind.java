package com.lorrenex.custom.dialogs;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;

/**
 * CustomDialogFragment showing the root view of a data binding.
 */
public class CustomDialogDataBind extends CustomDialogFragment {

    /**
     * Call this before the dialog is shown.
     */
    public void initializeVariable(String title, String message, String positiveText, String negativeText,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener, ViewDataBinding binding) {
        initializeVariables(title, message, positiveText, negativeText, positiveListener, negativeListener, binding.getRoot());
    }
}
