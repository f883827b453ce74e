/*
 * Wraps a list item view together with its data binding, which is bound once in the constructor
 * and returned later cast to whatever binding type the caller asks for.
 */
package com.lorrenex.utility;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
        setBinding(itemView);
    }

    public <T extends ViewDataBinding> T getBinding() {
        // This is an unchecked cast, so asking for a binding class other than the one the view was
        // bound with fails with ClassCastException at the caller's assignment.
        return (T) binding;
    }

    private void setBinding(View view) {
        binding = DataBindingUtil.bind(view);
    }
}
