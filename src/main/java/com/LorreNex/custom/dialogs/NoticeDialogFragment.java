/*
 * Shows a themed two-button alert. The texts and listeners are passed to the constructor, kept in
 * fields, and read by onCreateDialog each time the dialog is built.
 */
package com.lorrenex.custom.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.LorreNex.R;

/**
 * A title, a message and two buttons; a null listener only closes the dialog.
 */
public class NoticeDialogFragment extends CallerStateDialogFragment
{
    private String title, message, positiveText, negativeText;
    private DialogInterface.OnClickListener positiveListener, negativeListener;

    /**
     * The fragment manager uses this no-argument constructor when it recreates the fragment. Such
     * an instance has only null fields, and the parent class closes it because it is created with
     * saved state.
     */
    public NoticeDialogFragment(){}

    public NoticeDialogFragment(String title, String message, String positiveText, String negativeText,
                                DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
    {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // getActivity must be non-null here, which holds while an attached fragment creates its
        // dialog. MyAlertDialogStyle themes the buttons and text.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        // A null button text leaves that button out, so passing a null negativeText gives a
        // one-button notice.
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }
}
