/*
 * Shows colour swatches from an observable list, painting each row from its colour string and
 * framing the row whose colour matches the current selection. Each row binding is handed this
 * adapter, so a click bound in the row layout can call selectedColors. That method records the
 * tapped colour and redraws every row so the frame moves. The owner reads the final choice through
 * getSelectedColor.
 */
package com.lorrenex.adapter;

import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.databinding.ColorItemBinding;
import com.lorrenex.pojo.home.ColorPojo;
import com.lorrenex.utility.BaseViewHolder;

/**
 * Colour swatches; a tap on one makes it the selected colour, which is framed.
 */
public class ColorListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private RecyclerView recyclerView;
    private ObservableArrayList<ColorPojo> colorList;
    private int viewId;
    private String selectedColor;

    public ColorListAdapter(RecyclerView recyclerView, ObservableArrayList<ColorPojo> colorList, int viewId, String selectedColor) {
        this.recyclerView = recyclerView;
        this.colorList = colorList;
        this.viewId = viewId;
        this.selectedColor = selectedColor;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewId is the row layout; BaseViewHolder must hand back a ColorItemBinding for it in
        // onBindViewHolder.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ColorItemBinding binding = holder.getBinding();
        ColorPojo colorPojo = colorList.get(position);
        binding.setColor(colorPojo);
        binding.setColorListAdapter(this);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a string it cannot parse.
        binding.viewColor.setBackgroundColor(Color.parseColor(colorPojo.color));
        // The match ignores case, so a selection of "#ff0000" frames a swatch stored as "#FF0000".
        binding.linViewColor.setBackgroundColor(colorPojo.color.equalsIgnoreCase(selectedColor) ? Color.DKGRAY : Color.TRANSPARENT);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // ColorBinding passes a null list while no ColorListModel is set.
        return colorList == null ? 0 : colorList.size();
    }

    public void selectedColors(View view) {
        // The click comes from a view inside the row, so its parent is the row view that
        // RecyclerView can map back to an adapter position.
        int pos = recyclerView.getChildAdapterPosition((View) view.getParent());
        selectedColor = colorList.get(pos).color;
        // Every row is rebound because both the previously framed row and the new one must change,
        // and the old position is not kept.
        notifyDataSetChanged();
    }

    public String getSelectedColor() {
        return selectedColor;
    }
}
