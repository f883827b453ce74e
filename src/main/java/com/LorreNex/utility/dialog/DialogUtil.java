/*
 * Builds the app's alert and confirmation dialogs from data-binding layouts and sends each of them
 * through one private show method. Each public method inflates its layout and sets any texts. It
 * then passes the root view and the OK and Cancel buttons to show, which wires the buttons, makes
 * a dialog without a title bar and displays it. A one-element flag, shared by the OK click and the
 * dismiss listener, carries whether OK was pressed. The callback therefore gets a result however
 * the dialog closes, whether by a button, the back key or a touch outside it.
 */
package com.lorrenex.utility.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.LorreNex.R;
import com.LorreNex.databinding.ContactConfirmationDialogBinding;
import com.LorreNex.databinding.DialogDeleteContactBinding;
import com.LorreNex.databinding.DialogLayoutForAlertMessageBinding;
import com.LorreNex.databinding.LayoutContactRequestRejectDialogBinding;

/**
 * Message and confirmation dialogs. A CallBack hears of every dismissal, with true only when OK
 * closed the dialog.
 */
public class DialogUtil {

    public interface CallBack {
        void onDismiss(boolean dialog_result);
    }

    /**
     * Shows a notice titled with the app name. Because Cancel is removed, OK or the back key are
     * the only ways to close it, and only OK reports true.
     */
    public static void ShowOKDialogBox(Context context, String message, CallBack callBack) {
        DialogLayoutForAlertMessageBinding binding = DialogLayoutForAlertMessageBinding.inflate(LayoutInflater.from(context));
        binding.txtDialogTitle.setText(R.string.app_name);
        binding.txtMessage.setText(message);
        // GONE also drops the button's space from the layout, so OK stands alone.
        binding.btnCancel.setVisibility(View.GONE);
        show(context, binding.getRoot(), binding.btnOk, binding.btnCancel, callBack);
    }

    /**
     * Uses the same layout as the OK-only box, but both buttons stay visible and their labels come
     * from the caller.
     */
    public static void ShowOkCancelDialogBox(Context context, String title, String message, String okText,
                                             String cancelText, CallBack callBack) {
        DialogLayoutForAlertMessageBinding binding = DialogLayoutForAlertMessageBinding.inflate(LayoutInflater.from(context));
        binding.txtDialogTitle.setText(title);
        binding.txtMessage.setText(message);
        binding.btnOk.setText(okText);
        binding.btnCancel.setText(cancelText);
        show(context, binding.getRoot(), binding.btnOk, binding.btnCancel, callBack);
    }

    /**
     * Asks before a contact is deleted; the words are in the layout.
     */
    public static void ShowDeleteContactDialog(Context context, CallBack callBack) {
        // The layouts passed to show must each have views with the ids btnOk and btnCancel,
        // because both buttons get a click listener.
        DialogDeleteContactBinding binding = DialogDeleteContactBinding.inflate(LayoutInflater.from(context));
        show(context, binding.getRoot(), binding.btnOk, binding.btnCancel, callBack);
    }

    /**
     * Tells that a contact request was rejected.
     */
    public static void ShowContactRejectDialog(Context context, CallBack callBack) {
        LayoutContactRequestRejectDialogBinding binding = LayoutContactRequestRejectDialogBinding.inflate(LayoutInflater.from(context));
        show(context, binding.getRoot(), binding.btnOk, binding.btnCancel, callBack);
    }

    /**
     * Tells that a contact request was accepted.
     */
    public static void ShowContactConfirmationDialog(Context context, CallBack callBack) {
        ContactConfirmationDialogBinding binding = ContactConfirmationDialogBinding.inflate(LayoutInflater.from(context));
        show(context, binding.getRoot(), binding.btnOk, binding.btnCancel, callBack);
    }

    /**
     * Each call makes its own Dialog and flag, so two dialogs open at once never share a result.
     */
    private static void show(Context context, View root, View btnOk, View btnCancel, final CallBack callBack) {
        final Dialog dialog = new Dialog(context);
        // A one-element array is used because the anonymous listeners can only capture effectively
        // final locals, yet they must share a value that the OK click writes and the dismiss
        // listener reads.
        final boolean[] okClicked = {false};
        // Must come before setContentView: Android rejects a window feature request once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismissing, so the dismiss listener that runs next
                // reports true.
                okClicked[0] = true;
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The callback may be null, and then the dialog simply closes.
                if (callBack != null) {
                    callBack.onDismiss(okClicked[0]);
                }
            }
        });
        dialog.show();
    }
}
