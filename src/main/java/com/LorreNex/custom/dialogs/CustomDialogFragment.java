/*
 * Builds a themed AlertDialog from a title, a message, two button texts with their listeners and a
 * custom view. initializeVariables stores these values, and onCreateDialog reads them, so they
 * must be set before the dialog is shown. The values live only in fields and are not saved, which
 * is why the parent class closes a recreated instance.
 */
package com.lorrenex.custom.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.LorreNex.R;

/**
 * An AlertDialog around a given view; a button whose text is null is not shown.
 */
public class CustomDialogFragment extends CallerStateDialogFragment {
    /**
     * Null until initializeVariables runs; they are read only in onCreateDialog.
     */
    private String title, message, positiveText, negativeText;
    private DialogInterface.OnClickListener positiveListener, negativeListener;
    private View view;

    /**
     * Call this before the dialog is shown.
     */
    public void initializeVariables(String title, String message, String positiveText, String negativeText,
                                    DialogInterface.OnClickListener positiveListener,
                                    DialogInterface.OnClickListener negativeListener, View view) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        // The dialog attaches this view, so it must not already have a parent, or adding it throws
        // IllegalStateException.
        this.view = view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        // A null view adds no custom panel, which leaves a message-only dialog, and a null title
        // or message leaves that area empty.
        builder.setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }
}
