/*
 * A ScrollView that scrolls through its own touch handling but never intercepts touches, so child
 * views still receive every gesture. During interception, down and cancel events are passed to the
 * scroll logic so its drag state starts and resets even though the children keep the touch stream.
 */
package com.lorrenex.custom.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomVerticalScrollView extends ScrollView {

    public CustomVerticalScrollView(Context context) {
        super(context);
    }

    public CustomVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feed down/cancel events to the scroll handling, but never steal touches from children
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // Returning true whatever the superclass decided keeps this view as the target for the
        // rest of the gesture once it receives a touch directly.
        return true;
    }

}
