/*
 * Dialog that shows a data-binding layout as a full-width sheet anchored to the bottom of the
 * screen.
 */
package com.lorrenex.custom.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.LorreNex.R;

public class BottomDialog extends Dialog
{
    private Context context;
    private ViewDataBinding viewDataBinding;

    public BottomDialog(Context context, int theme, ViewDataBinding viewDataBinding)
    {
        super(context, theme);
        this.context = context;
        this.viewDataBinding = viewDataBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding is built by the caller and passed in; its root view becomes the dialog's
        // whole content.
        setContentView(viewDataBinding.getRoot());

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Full width, height sized to the content, and a transparent window background so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
