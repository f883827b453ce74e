/*
 * Wraps a single color string, set once through the constructor.
 */
package com.lorrenex.pojo.home;

public class ColorPojo {

    public String color;

    public ColorPojo(String color) {
        this.color = color;
    }
}
