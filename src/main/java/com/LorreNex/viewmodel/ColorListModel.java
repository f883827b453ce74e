package com.lorrenex.viewmodel;

import android.databinding.ObservableArrayList;

import com.lorrenex.pojo.home.ColorPojo;

/**
 * The colours offered for a list, shown by layout_color_dialog six to a row.
 */
public class ColorListModel {

    private static final String[] COLORS = {"#E53935", "#D81B60", "#8E24AA", "#5E35B1", "#3949AB", "#1E88E5",
            "#00ACC1", "#00897B", "#43A047", "#C0CA33", "#FB8C00", "#6D4C41"};

    public ObservableArrayList<ColorPojo> colorList = new ObservableArrayList<>();

    public ColorListModel() {
        for (String color : COLORS) {
            colorList.add(new ColorPojo(color));
        }
    }
}
