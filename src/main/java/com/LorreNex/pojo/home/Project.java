/*
 * Holds a titled entry with a time, a priority and an int type, and cycles an ImageView's tint by
 * reading the image's own pixel colour.
 */
package com.lorrenex.pojo.home;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.LorreNex.R;
import com.lorrenex.utility.Constants;

public class Project {
    public String title;
    public String time;
    public int projectPriority;
    public int type;

    /**
     * Without a type argument, the entry gets the Constants.ListType.STAR ordinal.
     */
    public Project(String title, String time, int projectPriority) {
        this.title = title;
        this.time = time;
        this.projectPriority = projectPriority;
        type = Constants.ListType.STAR.ordinal();
    }

    public Project(String title, String time, int projectPriority, int type) {
        this.title = title;
        this.time = time;
        this.projectPriority = projectPriority;
        this.type = type;
    }


    /**
     * Requires an ImageView holding a BitmapDrawable, or the casts throw. The top-left pixel is
     * compared exactly: grey gives an orange tint and hides the view, orange gives yellow, and
     * anything else resets to grey and shows the view.
     */
    public void changeColor(View v) {

        ImageView iv = (ImageView) v;
        Bitmap originalBitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int c = originalBitmap.getPixel(0, 0);
        Resources res = iv.getResources();
        if (c == res.getColor(R.color.imgGrey)) {
            iv.setColorFilter(res.getColor(R.color.orange));
            iv.setVisibility(View.INVISIBLE);
        } else if (c == res.getColor(R.color.orange)) {
            iv.setColorFilter(res.getColor(R.color.yellow));
        } else {
            iv.setColorFilter(res.getColor(R.color.imgGrey));
            iv.setVisibility(View.VISIBLE);
        }
    }
}
